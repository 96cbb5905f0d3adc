/*
 * Koin definition that builds an AchievementTestRepository from the RetrofitClient resolved in the
 * given scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new instance on each call, and resolution fails if no RetrofitClient can be resolved.
 */
internal val achievementTestRepositoryDefinition: Function2<Scope, DefinitionParameters, AchievementTestRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        AchievementTestRepository(retrofitClient)
    }
