/*
 * Builds an AchievementMorningViewModel from a Koin scope by fetching its repository there and
 * passing it to the constructor. The definition parameters are not read.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningRepository
import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AchievementMorningViewModelFactory :
    Function2<Scope, DefinitionParameters, AchievementMorningViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AchievementMorningViewModel {
        // The declared type tells Koin's reified get() what to resolve, and the call fails if no
        // repository of that type is registered.
        val repository: AchievementMorningRepository = scope.get()
        return AchievementMorningViewModel(repository)
    }

}
