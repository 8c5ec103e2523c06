/*
 * Callback that opens the payment-method bottom sheet. It hides the soft keyboard if a controller
 * is present, then navigates to PaymentMethodBottomSheetDestination with arguments built from the
 * current UI state.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.uz.payment.presentation.bottomsheet.PaymentMethodArgs
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState

private class OpenPaymentMethods(
    private val keyboardManager: SoftwareKeyboardController?,
    private val navigator: DestinationsNavigator,
    private val uiState: State<PaymentAmountUiState>
) : () -> Unit {
    override fun invoke() {
        keyboardManager?.hide()
        // Arguments are read from the state at call time. The payment methods are copied into a
        // new ArrayList, so the destination receives its own list along with the profile id.
        navigator.navigate(
            PaymentMethodBottomSheetDestination(
                    PaymentMethodArgs(
                        false,
                        ArrayList(uiState.value.paymentMethods),
                        uiState.value.profileId,
                    )
            )
        )
    }
}
