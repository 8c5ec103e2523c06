/*
 * Fills the payment-method bottom sheet state once, at creation, from its navigation arguments.
 * The loading flag and the list of methods are copied into the state, and the profile id decides
 * whether the installment balance is shown. The sheet observes that state through the single
 * exposed flow.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.ui.components.payment.PaymentMethodUiState
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentMethodViewModel

@HiltViewModel
class PaymentMethodViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), PaymentMethodViewModel {

    private val _uiState = MutableStateFlow(PaymentMethodUiState())
    override val uiState: MutableStateFlow<PaymentMethodUiState>
        get() = _uiState

    init {
        val args = PaymentMethodBottomSheetDestination.argsFrom(savedStateHandle)
        Log.d("TEST99", args.methods.toString())
        // showInstallmentBalance is true only when profileId is above 5: a profileId of 6 shows
        // it, while 5 hides it.
        _uiState.update {
            it.copy(
                loading = args.loading,
                cards = args.methods,
                showInstallmentBalance = args.profileId > 5
            )
        }
    }
}
