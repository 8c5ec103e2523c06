/*
 * Hilt-provided ViewModel that receives the navigation saved state and the payment use case and
 * keeps a private PaymentLoadingUiState flow starting from its default values.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.presentation.state.PaymentLoadingUiState

@HiltViewModel
class PaymentConfirmViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PaymentLoadingUiState())
}
