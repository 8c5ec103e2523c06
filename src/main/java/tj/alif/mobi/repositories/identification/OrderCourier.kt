/*
 * Order reply envelope; its payload is private, so outside code can read only code and message.
 */
package tj.alif.mobi.repositories.identification

data class OrderCourier(
    val code: Int = 0,
    val message: String? = null,
    private val payload: String? = null
)
