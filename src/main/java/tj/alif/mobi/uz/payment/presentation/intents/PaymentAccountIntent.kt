/*
 * Sealed set of account-entry messages; the data classes compare by value, while ShowKeyBoard is
 * one shared instance with no payload.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface PaymentAccountIntent {
    data class UpdatePrefix(val prefix: String) : PaymentAccountIntent
    data class AccountChanged(val account: String): PaymentAccountIntent
    data class MultiFieldAccountChanged(
        val index: Int,
        val account: String
    ) : PaymentAccountIntent
    object ShowKeyBoard : PaymentAccountIntent
}
