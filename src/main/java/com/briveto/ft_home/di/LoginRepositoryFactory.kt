/*
 * Builds a LoginRepository for Koin by resolving the RetrofitClient from the requesting scope and
 * handing it to the constructor.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.login.LoginRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its Function2 type matches Koin's definition lambda, so the object itself can serve as a
 * definition.
 */
object LoginRepositoryFactory : Function2<Scope, DefinitionParameters, LoginRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginRepository {
        // 从 Koin 作用域获取 RetrofitClient
        val retrofitClient = scope.get<RetrofitClient>()
        return LoginRepository(retrofitClient)
    }
}
