/*
 * Koin definition that builds a MotionRecordRepository using the RetrofitClient resolved in the
 * calling scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new instance on each call, and the call fails if no RetrofitClient is resolvable.
 */
internal val motionRecordRepositoryDefinition: Function2<Scope, DefinitionParameters, MotionRecordRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        MotionRecordRepository(retrofitClient)
    }
