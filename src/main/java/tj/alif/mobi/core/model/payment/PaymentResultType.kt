/*
 * Lists eight payment result outcomes, LOADING among them alongside SUCCESS and ERROR.
 */
package tj.alif.mobi.core.model.payment

enum class PaymentResultType {
    SUCCESS, ERROR, EMPTY, PENDING, OTP, MY_ID, TURN_OVER_LIMIT, LOADING
}
