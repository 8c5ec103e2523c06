/*
 * Backs the payment-method filter sheet. Both the current selection and the list of methods come
 * from the navigation arguments, and they are copied into uiState once, at creation.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterPaymentMethodBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.PaymentMethodFilterViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.PaymentMethodFilterUiState

@HiltViewModel
class PaymentMethodFilterViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), PaymentMethodFilterViewModel {
    override val uiState: MutableStateFlow<PaymentMethodFilterUiState> = MutableStateFlow(
        PaymentMethodFilterUiState()
    )

    init {
        // The arguments come from the SavedStateHandle of this destination. Nothing else is
        // loaded.
        val args = FilterPaymentMethodBottomSheetDestination.argsFrom(savedStateHandle)

        // Both fields are set in one update, so the flow never emits a state where the list is
        // present but the selection is not, or the reverse. After init, no code here writes
        // uiState again.
        uiState.update {
            it.copy(
                selectedMethod = args.selectedCard,
                methods = args.items
            )
        }
    }

}
