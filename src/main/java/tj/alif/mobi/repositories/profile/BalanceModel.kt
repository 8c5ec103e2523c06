/*
 * Holds a balance reply as a code, message and payload string, with value equality and a text form
 * over all three. The setters are private and nothing here assigns them, so a new instance reads
 * 0, null, null.
 */
package tj.alif.mobi.repositories.profile

class BalanceModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    var payload: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceModel) return false

        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BalanceModel(code=$code, message=$message, payload=$payload)"
    }
}
