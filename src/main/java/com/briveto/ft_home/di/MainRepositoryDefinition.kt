/*
 * Koin definition that builds a MainRepository from the scope's RetrofitClient.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.lib_net.net.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a fresh instance per call, and resolution fails if RetrofitClient is unavailable.
 */
internal val mainRepositoryDefinition: Function2<Scope, DefinitionParameters, MainRepository> = { it: Scope, parameters: DefinitionParameters ->
    val retrofitClient = it.get<RetrofitClient>()
    MainRepository(retrofitClient)
}
