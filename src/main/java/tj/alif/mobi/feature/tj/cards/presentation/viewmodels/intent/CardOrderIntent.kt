/*
 * A closed set of card-order navigation actions. Destinations that need arguments take them in an
 * Android Bundle, while Home and Back are singleton objects without data.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent

import android.os.Bundle

sealed interface CardOrderIntent {
    data class NavigateVisaOrderMapFragment(
        val bundle: Bundle
    ) : CardOrderIntent
    data class NavigateWebKitFragment(
        val bundle: Bundle
    ) : CardOrderIntent
    data class NavigateReceiptFragment(val bundle: Bundle) : CardOrderIntent
    object NavigateToHome : CardOrderIntent
    object NavigateBack : CardOrderIntent
}
