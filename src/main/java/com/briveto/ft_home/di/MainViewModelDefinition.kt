/*
 * Tells Koin how to build MainViewModel from the container's MainRepository.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.ft_home.ui.fragment.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The homeRepository argument receives whatever MainRepository the scope resolves.
 */
val MainViewModelDefinition: Scope.(DefinitionParameters) -> MainViewModel = {
    MainViewModel(
        homeRepository = get<MainRepository>()
    )
}
