/*
 * Wraps a commissions response with a status code, a message and a list of transaction type
 * payloads. The setters are private, so outside code can only read these fields.
 */
package tj.alif.mobi.repositories.config

class CommissionModel {
    var code: Int = 0
        private set

    private var message: String? = null

    var payload: List<TransactionTypePayload>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommissionModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        return payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        // Fields are combined with a factor of 31 in the order equals compares them; a null
        // message or payload counts as 0.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommissionModel(code=$code, message=$message, payload=$payload)"
    }
}
