/*
 * Opens the share-QR bottom sheet with the given deeplink as its argument, then sends an intent so
 * the card details state records that the sheet is shown.
 */
package tj.alif.mobi.cards.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.presentation.arguments.ShareQrNavArgs
import tj.alif.mobi.cards.presentation.destinations.ShareQrCodeCardBottomSheetDestination
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

internal class ShowShareQrSheetAction(
    private val navigation: DestinationsNavigator,
    private val deeplink: String,
    private val eventDispatcher: (CardDetailsIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigation.navigate(
            ShareQrCodeCardBottomSheetDestination.invoke(
                ShareQrNavArgs(deeplink)
            )
        )
        // This runs after navigate has been called, so the flag is set only once the sheet
        // destination has been requested.
        eventDispatcher(CardDetailsIntent.ShowShareQRBottomSheet(true))
    }
}
