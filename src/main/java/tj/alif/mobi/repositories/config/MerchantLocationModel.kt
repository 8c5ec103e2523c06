/*
 * Wraps a merchant location response as a code, a private message and a list of location payloads,
 * with equality, hashing and toString over all three.
 */
package tj.alif.mobi.repositories.config

class MerchantLocationModel(

    val code: Int,

    private var message: String,

    val payload: List<MerchantLocationPayload>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantLocationModel) return false

        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        // message is non-null here, so it is hashed without a null check, unlike LimitsModel.
        result = 31 * result + message.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString() = "MerchantLocationModel(code=$code, message=$message, payload=$payload)"
}
