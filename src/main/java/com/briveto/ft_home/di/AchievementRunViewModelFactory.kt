/*
 * Koin factory function that resolves an AchievementRunRepository from the given scope and wraps
 * it in a new AchievementRunViewModel on each call.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunRepository
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AchievementRunViewModelFactory :
    Function2<Scope, DefinitionParameters, AchievementRunViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AchievementRunViewModel {
        // Without the explicit type, get() would have no class to infer its target from.
        val repository: AchievementRunRepository = scope.get()
        return AchievementRunViewModel(repository)
    }

}
