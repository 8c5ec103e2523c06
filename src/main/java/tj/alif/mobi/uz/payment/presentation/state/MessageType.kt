/*
 * Lists four message kinds: cashback, error, sum and default.
 */
package tj.alif.mobi.uz.payment.presentation.state

enum class MessageType {
    CASHBACK,
    ERROR,
    SUM,
    DEFAULT,
}
