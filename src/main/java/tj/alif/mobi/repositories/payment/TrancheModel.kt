/*
 * Holds a response code, a nullable message and a nullable TranchePayload. All three setters are
 * private, so nothing outside the class can reassign them through Kotlin.
 */
package tj.alif.mobi.repositories.payment

class TrancheModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    var payload: TranchePayload? = null
        private set

    override fun toString(): String {
        return "TrancheModel(" +
                "code=$code, " +
                "message=$message, " +
                "payload=$payload" +
                ")"
    }

    /**
     * Delegates the payload check to TranchePayload.equals, which compares both of its lists
     * element by element and in order.
     */
    override fun equals(other: Any?): Boolean {        if (this === other) return true
        if (other !is TrancheModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * A null message or payload adds 0. For example, with code 5 and both fields null, the result
     * is 31*(31*5 + 0) + 0 = 4805.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

}
