/*
 * Builds the MyId payment screen's state from navigation arguments, then adds provider details
 * that arrive asynchronously. The arguments are read once at construction: the request parameters
 * are kept whole, the amount is stored as its string form and the destination account becomes
 * account. A provider lookup by the arguments' providerId is then collected in viewModelScope, so
 * it stops when the ViewModel is cleared.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.MyIdScreenDestination
import tj.alif.mobi.uz.payment.presentation.state.MyIdPayUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.MyIdPayViewModel

@HiltViewModel
class MyIdPayViewModelImpl @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val paymentUseCase: PaymentUseCase,
  private val providerUseCase: ProviderUseCase
) : ViewModel(), MyIdPayViewModel {
  override val uiState = MutableStateFlow(MyIdPayUiState())

  init {
    val args = MyIdScreenDestination.argsFrom(savedStateHandle)
    uiState.update { it.copy(paymentRequestParams = args, amount = args.amount.toString(), account = args.destAccount) }

    // Only a Success result changes state; errors and any other result types are ignored, so
    // provider keeps its default value when the lookup fails.
    providerUseCase.getProviderById(args.providerId).onEach { data ->
      when (data) {
        is ResultData.Success -> {
          uiState.update { it.copy(provider = data.data) }
        }

        else -> {}
      }
    }.launchIn(viewModelScope)
  }

}
