/*
 * Produces a PhoneLoginViewModel for Koin by resolving a PhoneLoginRepository in the supplied
 * scope. The definition parameters are accepted only to match the signature.
 */
package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.login.PhoneLoginRepository
import com.briveto.ft_home.ui.activity.login.PhoneLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneLoginViewModelFactory :
    Function2<Scope, DefinitionParameters, PhoneLoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneLoginViewModel {
        // The explicit type is needed so the reified get() knows which class to look up.
        val repository: PhoneLoginRepository = scope.get()
        return PhoneLoginViewModel(repository)
    }

}
