/*
 * Hilt-built ViewModel holding an injected provider lookup use case; it exposes no members of its
 * own.
 */
package tj.alif.mobi.deposits

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

@HiltViewModel
class DepositsAccountsViewModel @Inject constructor(
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel()
