/*
 * Builds AchievementTestViewModel for Koin from the AchievementTestRepository held in the same
 * container.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestRepository
import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored, and get throws if no AchievementTestRepository definition is
 * loaded.
 */
val AchievementTestViewModelDefinition: Scope.(DefinitionParameters) -> AchievementTestViewModel = {
    AchievementTestViewModel(
        achievementTestRepository = get<AchievementTestRepository>()
    )
}
