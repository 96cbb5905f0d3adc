/*
 * Koin definition that builds a TaskRunRepository from the RetrofitClient resolved in the given
 * scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.TaskRunRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new instance on each call, and the call fails if the scope lacks a RetrofitClient.
 */
internal val taskRunRepositoryDefinition: Function2<Scope, DefinitionParameters, TaskRunRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        TaskRunRepository(retrofitClient)
    }
