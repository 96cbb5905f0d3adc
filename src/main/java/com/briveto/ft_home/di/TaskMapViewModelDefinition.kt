/*
 * Tells Koin how to construct TaskMapViewModel from the container's TaskMapRepository.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.TaskMapRepository
import com.briveto.ft_home.ui.activity.run.task.TaskMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is looked up each time Koin creates this ViewModel, so it must be registered
 * before then.
 */
val TaskMapViewModelDefinition: Scope.(DefinitionParameters) -> TaskMapViewModel = {
    TaskMapViewModel(
        taskMapRepository = get<TaskMapRepository>()
    )
}
