/*
 * Wraps a limits response as code, message and payload, readable anywhere but settable only inside
 * the class; equality, hashing and toString cover all three.
 */
package tj.alif.mobi.repositories.config

class LimitsModel {

    var code: Int = 0
        private set

    var message: String? = null
        private set

    var payload: LimitsPayload? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsModel) return false

        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        // A null message or payload adds 0, so a model with default values hashes to 0: 0, then
        // 31*0+0, then 31*0+0.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "LimitsModel(code=$code, message=$message, payload=$payload)"
}
