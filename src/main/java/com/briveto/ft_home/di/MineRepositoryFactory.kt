/*
 * Builds a MineRepository for Koin by resolving the RetrofitClient from the requesting scope and
 * handing it to the constructor.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.mine.MineRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its Function2 type matches Koin's definition lambda, so the object can serve as a definition.
 */
object MineRepositoryFactory : Function2<Scope, DefinitionParameters, MineRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): MineRepository {
        // 从 Koin 作用域获取 RetrofitClient
        val retrofitClient = scope.get<RetrofitClient>()
        return MineRepository(retrofitClient)
    }
}
