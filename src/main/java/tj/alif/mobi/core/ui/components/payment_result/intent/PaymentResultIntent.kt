/*
 * Lists the events the payment result screen can send. Most carry a Boolean flag, and AddFavorites
 * carries a title string instead. Because the interface is sealed, a when over it can cover every
 * case without an else branch.
 */
package tj.alif.mobi.core.ui.components.payment_result.intent

sealed interface PaymentResultIntent {
    data class AddFavoriteClick(val value: Boolean) : PaymentResultIntent
    data class AddFavorites(val title: String) : PaymentResultIntent
    data class ChangeSuccessDialog(val value: Boolean) : PaymentResultIntent
    data class NavigateFavorite(val value: Boolean) : PaymentResultIntent
    data class NavigateHome(val value: Boolean) : PaymentResultIntent
    data class ReceiptClick(val value: Boolean) : PaymentResultIntent
    data class RepeatClick(val value: Boolean) : PaymentResultIntent
    data class SetFirstTransaction(val value: Boolean) : PaymentResultIntent
    /**
     * GetCashBack and HideCashBack carry no data, so one shared instance of each serves every
     * dispatch.
     */
    object GetCashBack : PaymentResultIntent
    object HideCashBack : PaymentResultIntent
}
