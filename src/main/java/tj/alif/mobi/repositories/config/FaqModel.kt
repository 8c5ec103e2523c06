/*
 * Response wrapper for FAQ entries; the message is private and the payload list may be null.
 */
package tj.alif.mobi.repositories.config

data class FaqModel(val code: Int, private val message: String?, val payload: List<FaqPayload>?)
