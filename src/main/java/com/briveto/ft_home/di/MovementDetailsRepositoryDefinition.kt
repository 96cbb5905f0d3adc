/*
 * Koin definition that builds a MovementDetailsRepository from the RetrofitClient found in the
 * given scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.MovementDetailsRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call builds a new repository, and an unresolvable RetrofitClient makes the call fail.
 */
internal val movementDetailsRepositoryDefinition: Function2<Scope, DefinitionParameters, MovementDetailsRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        MovementDetailsRepository(retrofitClient)
    }
