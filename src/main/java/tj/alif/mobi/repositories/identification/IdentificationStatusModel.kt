/*
 * Status response envelope whose code defaults to 0 and whose message and payload default to null.
 */
package tj.alif.mobi.repositories.identification

data class IdentificationStatusModel(
    val code: Int = 0,
    val message: String? = null,
    val payload: IdentificationStatusPayload? = null
)
