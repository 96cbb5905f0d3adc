/*
 * Koin definition that builds a FreeMapRepository around the RetrofitClient resolved in the
 * calling scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.run.free.FreeMapRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The RetrofitClient must be resolvable, and each call builds a new repository.
 */
internal val freeMapRepositoryDefinition: Function2<Scope, DefinitionParameters, FreeMapRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        FreeMapRepository(retrofitClient)
    }
