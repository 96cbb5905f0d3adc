/*
 * Resolves LoginOneRepository from the Koin scope and hands it to a new LoginOneViewModel. The
 * definition parameters go unused.
 */
package com.briveto.ft_home.di

import app.login.repository.LoginOneRepository
import app.login.repository.LoginOneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginOneViewModelFactory :
    Function2<Scope, DefinitionParameters, LoginOneViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginOneViewModel {
        // Koin throws here if the module has no LoginOneRepository definition.
        val loginOneRepository: LoginOneRepository = scope.get()
        return LoginOneViewModel(loginOneRepository)
    }

}
