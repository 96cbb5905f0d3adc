/*
 * Tells Koin how to construct TaskRunViewModel from the container's TaskRunRepository.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.TaskRunRepository
import com.briveto.ft_home.ui.activity.run.task.TaskRunViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and get finds the repository by its type in the calling
 * scope.
 */
val TaskRunViewModelDefinition: Scope.(DefinitionParameters) -> TaskRunViewModel = {
    TaskRunViewModel(
        taskRunRepository = get<TaskRunRepository>()
    )
}
