/*
 * Payload type holding a single nullable message string.
 */
package tj.alif.mobi.repositories.payment

data class CheckAccountPayload(
    val message: String?
)
