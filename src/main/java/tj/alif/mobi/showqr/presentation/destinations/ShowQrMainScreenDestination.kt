/*
 * Registers the QR main screen as a destination without arguments and hands the screen recipients
 * for results sent back by a payment-method sheet, a MyId sheet and an error dialog.
 */
package tj.alif.mobi.showqr.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.screens.ShowQrMainScreen

internal object ShowQrMainScreenDestination : ShowqrDirectionDestination {

    override val baseRoute = "qr_main"

    /**
     * There are no navigation arguments, so the full route is simply the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient is typed by the sending destination and its result type: CardData,
        // BmlIdentificationType or Boolean.
        ShowQrMainScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<PaymentMethodBottomSheetDestination, CardData>(),
            myIdResultHandler = resultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>(),
            dialogResultHandler = resultRecipient<ErrorDialogDestination, Boolean>()
        )
    }
}
