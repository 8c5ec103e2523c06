/*
 * Response holding a code, an optional message and a nullable list of order payloads.
 */
package tj.alif.mobi.repositories.identification

data class OrderInfoModel(
    private val code: Int,
    private val message: String?,
    val payload: List<OrderInfoPayload>?
)
