/*
 * Koin definition that builds an AchievementMorningRepository from the RetrofitClient resolved in
 * the calling scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new instance on each call, and resolution fails if the scope has no RetrofitClient.
 */
internal val achievementMorningRepositoryDefinition: Function2<Scope, DefinitionParameters, AchievementMorningRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        AchievementMorningRepository(retrofitClient)
    }
