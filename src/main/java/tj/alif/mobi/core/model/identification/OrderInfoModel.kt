/*
 * Holds a code, a message and an optional list of OrderInfoPayload entries. Only payload can be
 * read from outside, and equality, hashing and toString use all three fields.
 */
package tj.alif.mobi.core.model.identification

class OrderInfoModel {

    private var code: Int = 0

    private lateinit var message: String

    var payload: List<OrderInfoPayload>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfoModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Combines code, message and payload with the usual 31 multiplier, so models that are equal
     * under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderInfoModel(code=$code, message=$message, payload=$payload)"
    }
}
