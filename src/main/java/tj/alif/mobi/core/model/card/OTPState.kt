/*
 * Closed set of states for a code check: Requested keeps a phone, Reached and CodeError keep a
 * message, and Success is a single shared object.
 */
package tj.alif.mobi.core.model.card

sealed class OTPState {
    data class Requested(val phone: String) : OTPState()
    data class Reached(val message: String) : OTPState()
    object Success : OTPState()
    data class CodeError(val message: String) : OTPState()
}
