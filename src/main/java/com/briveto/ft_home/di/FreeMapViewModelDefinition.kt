/*
 * Tells Koin how to construct FreeMapViewModel around the container's FreeMapRepository.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.free.FreeMapRepository
import com.briveto.ft_home.ui.activity.run.free.FreeMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passed parameters go unused, so only the scope supplies the repository.
 */
val FreeMapViewModelDefinition: Scope.(DefinitionParameters) -> FreeMapViewModel = {
    FreeMapViewModel(
        repository = get<FreeMapRepository>()
    )
}
