/*
 * Creates an AchievementViewModel per invocation, taking its repository from the Koin scope. Any
 * parameters passed at the injection site are ignored.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.AchievementRepository
import com.briveto.ft_home.ui.fragment.achievement.AchievementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AchievementViewModelFactory :
    Function2<Scope, DefinitionParameters, AchievementViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AchievementViewModel {
        // The repository's own Koin definition decides whether this instance is shared.
        val repository: AchievementRepository = scope.get()
        return AchievementViewModel(repository)
    }

}
