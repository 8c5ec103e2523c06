/*
 * Sealed set of navigation intents; every destination except adding a card passes its arguments in
 * a Bundle.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent

import android.os.Bundle

sealed interface PaymentMobileNavIntent {
    data class NavigateToWebKit(val bundle: Bundle) : PaymentMobileNavIntent
    data class NavigateToSalom(val bundle: Bundle) : PaymentMobileNavIntent
    data class NavigateToSuccess(val bundle: Bundle) : PaymentMobileNavIntent
    /**
     * A singleton object, since it carries no arguments.
     */
    object NavigateToAddCard : PaymentMobileNavIntent
}
