/*
 * Koin definition that builds an AchievementRunRepository by resolving the RetrofitClient from the
 * scope it receives.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call builds a new repository, and an unresolvable RetrofitClient makes the call fail.
 */
internal val achievementRunRepositoryDefinition: Function2<Scope, DefinitionParameters, AchievementRunRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        AchievementRunRepository(retrofitClient)
    }
