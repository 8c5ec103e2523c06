/*
 * Shows the payment method bottom sheet from a view model's UI state. Choosing a card returns the
 * method and its index to the caller, while adding a card opens another screen instead.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.payment.PaymentMethodBottomSheetContent
import tj.alif.mobi.core.ui.components.payment.SelectCardResultNavigatorData
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentMethodViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentMethodViewModelImpl

/**
 * By default Hilt supplies the concrete PaymentMethodViewModelImpl, scoped to the current
 * ViewModelStoreOwner.
 */
@Composable
fun PaymentMethodBottomSheet(
    resultBackNavigator: ResultBackNavigator<SelectCardResultNavigatorData>,
    navigator: DestinationsNavigator,
    model: PaymentMethodViewModel = hiltViewModel<PaymentMethodViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet observes state only
    // while it is visible.
    val state = model.uiState.collectAsStateWithLifecycle()

    // The State holder is passed rather than its value, so the content reads the latest state
    // itself when it recomposes.
    PaymentMethodBottomSheetContent(
        uiState = state,
        onCardSelect = { index, paymentMethod ->
            resultBackNavigator.navigateBack(
                result = SelectCardResultNavigatorData(
                    method = paymentMethod,
                    index = index
                )
            )
        },
        onAddCard = {
            navigator.navigate("add_card_screen")
        }
    )
}
