/*
 * Supplies HomeViewModel to Koin as a plain two-argument function that injects the HomeRepository
 * found in the scope.
 */
package com.briveto.ft_home.di

import app.home.viewmodel.HomeViewModel
import com.briveto.ft_home.ui.home.HomeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
        // The type annotation selects which definition get() resolves.
        val repository: HomeRepository = scope.get()
        return HomeViewModel(repository)
    }
}
