/*
 * Factory for LoginViewModel that takes its LoginRepository from the Koin scope each time Koin
 * invokes it.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.login.LoginRepository
import com.briveto.ft_home.ui.activity.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This function-type syntax is the same Function2 contract the other factories declare.
 */
internal object LoginViewModelFactory : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        val repository: LoginRepository = scope.get()
        return LoginViewModel(repository)
    }
}
