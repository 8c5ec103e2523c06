/*
 * Models the outcome states of adding a favourite; only Error carries data.
 */
package tj.alif.mobi.uz.payment.data.model

sealed class AddToFaveResult {
    object Success : AddToFaveResult()
    data class Error(val message: String) : AddToFaveResult()
    object Loading : AddToFaveResult()
    object Empty : AddToFaveResult()
}
