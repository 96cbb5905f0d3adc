/*
 * Builds a LoginOneRepository for Koin by resolving the RetrofitClient from the requesting scope
 * and handing it to the constructor.
 */
package com.briveto.ft_home.di

import app.login.repository.LoginOneRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginOneRepositoryFactory : Function2<Scope, DefinitionParameters, LoginOneRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginOneRepository {
        // 从 Koin 作用域获取 RetrofitClient
        val retrofitClient = scope.get<RetrofitClient>()
        // Each call returns a new instance; scope.get throws if no RetrofitClient definition is
        // reachable.
        return LoginOneRepository(retrofitClient)
    }
}
