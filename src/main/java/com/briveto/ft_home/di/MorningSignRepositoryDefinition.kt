/*
 * Koin definition that builds a MorningSignRepository from the RetrofitClient resolved in the
 * given scope.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.morning.MorningSignRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call builds a new repository, and the call fails if the scope cannot supply a
 * RetrofitClient.
 */
internal val morningSignRepositoryDefinition: Function2<Scope, DefinitionParameters, MorningSignRepository> =
    { it: Scope, parameters: DefinitionParameters ->
        val retrofitClient = it.get<RetrofitClient>()
        MorningSignRepository(retrofitClient)
    }
