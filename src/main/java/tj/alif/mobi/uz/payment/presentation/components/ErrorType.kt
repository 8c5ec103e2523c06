/*
 * Two error kinds, LIMIT and BALANCE, carrying no extra data.
 */
package tj.alif.mobi.uz.payment.presentation.components

enum class ErrorType {
    LIMIT,
    BALANCE
}
