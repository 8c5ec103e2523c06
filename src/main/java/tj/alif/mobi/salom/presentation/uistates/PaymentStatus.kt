/*
 * Enumerates payment states: success, pending, cancelled, and UNDEFINED.
 */
package tj.alif.mobi.salom.presentation.uistates

enum class PaymentStatus {
    SUCCESS,
    PENDING,
    CANCELLED,
    UNDEFINED
}
