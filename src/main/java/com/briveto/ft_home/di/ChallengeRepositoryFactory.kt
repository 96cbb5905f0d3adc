/*
 * Builds a ChallengeRepository for Koin by resolving the RetrofitClient from the requesting scope
 * and passing it to the repository constructor.
 */
package com.briveto.ft_home.di

import app.feature.common.challenge.repository.ChallengeRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChallengeRepositoryFactory : Function2<Scope, DefinitionParameters, ChallengeRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChallengeRepository {
        // 从 Koin 作用域获取 RetrofitClient
        val retrofitClient = scope.get<RetrofitClient>()
        // Each call returns a new instance; scope.get throws if no RetrofitClient definition is
        // reachable.
        return ChallengeRepository(retrofitClient)
    }
}
