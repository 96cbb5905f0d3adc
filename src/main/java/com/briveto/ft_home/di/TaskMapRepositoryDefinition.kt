/*
 * Koin definition that builds a TaskMapRepository around the RetrofitClient resolved in the
 * calling scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.TaskMapRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call builds a new repository, and the call fails if RetrofitClient cannot be resolved.
 */
internal val taskMapRepositoryDefinition: Function2<Scope, DefinitionParameters, TaskMapRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        TaskMapRepository(retrofitClient)
    }
