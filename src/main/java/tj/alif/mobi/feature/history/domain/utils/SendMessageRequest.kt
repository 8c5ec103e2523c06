/*
 * Carries a message to send about a transaction, together with a phone number.
 */
package tj.alif.mobi.feature.history.domain.utils

data class SendMessageRequest(
    val transactionId: String,
    val message: String,
    val phone: String
)
