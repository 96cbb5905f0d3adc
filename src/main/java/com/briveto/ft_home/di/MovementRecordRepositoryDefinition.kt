/*
 * Koin definition that builds a MovementRecordRepository from the RetrofitClient resolved in the
 * scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.task.MovementRecordRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a fresh instance per call, and resolution fails when no RetrofitClient is available.
 */
internal val movementRecordRepositoryDefinition: Function2<Scope, DefinitionParameters, MovementRecordRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        MovementRecordRepository(retrofitClient)
    }
