/*
 * Sends an offer request for a provider name and reflects its progress in uiState. Each call sets
 * loading, then collects the use case's flow in viewModelScope as a separate collection; every
 * emission clears loading, a success sets isSuccess and an error stores its message.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.state.OfferProviderUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.OfferViewModel

@HiltViewModel
class OfferViewModelImpl @Inject constructor(
  private val providerUseCase: ProviderUseCase
) : ViewModel(), OfferViewModel {
  override val uiState = MutableStateFlow(OfferProviderUiState())

  override fun offerProvider(name: String) {
    // Loading is set before the flow starts so observers see progress until the first result
    // arrives.
    uiState.update { it.copy(loading = true) }
    providerUseCase.offerProvider(name).onEach { data ->
      uiState.update { it.copy(loading = false) }
      // Any result type other than Success or Error only clears loading.
      when (data) {
        is ResultData.Success -> {
          uiState.update { it.copy(loading = false, isSuccess = true) }
        }

        is ResultData.Error -> {
          // If message is null, error is left empty.
          uiState.update { it.copy(loading = false, errorMessage = data.error.message ?: "") }
        }

        else -> {}
      }
    }.launchIn(viewModelScope)
  }
}
