/*
 * Sealed navigation events: success with a Bundle and URL, or adding a card.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import android.os.Bundle

sealed interface InvoiceNavigation {
    data class NavigateToSuccess(val bundle: Bundle, val url: String) : InvoiceNavigation
    object NavigateToAddCard : InvoiceNavigation
}
