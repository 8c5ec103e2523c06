/*
 * Holds a response code, a message and a payload that wraps one ProviderCategory, with equality
 * over all three.
 */
package tj.alif.mobi.repositories.config

class ProviderModel (
    val code: Int,
    val message: String,
    val payload: ProviderPayloadModel
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderModel) return false
        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    /**
     * Folds the fields together with the multiply-by-31 scheme, so models that equals treats as
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProviderModel(code=$code, message=$message, payload=$payload)"
    }
}
