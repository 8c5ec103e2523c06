/*
 * Holds a response code, a message and a payload string, each with a private setter. equals and
 * hashCode use all three fields, so equal instances hash alike.
 */
package tj.alif.mobi.repositories.payment

class TransferRespModel {

    var code: Int = 0
        private set
    var message: String = ""
        private set
    var payload: String = ""
        private set


    override fun toString(): String {
        return ("TransferRespModel(" +
                "code=$code, " +
                "message=$message, " +
                "payload=$payload" +
                ")")
    }

    /**
     * Two responses are equal only when code, message and payload all match.
     */
    override fun equals(other: Any?): Boolean {        if (this === other) return true
        if (other !is TransferRespModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Uses the same 31-factor chain as the other models. With code 0, the result depends only on
     * the message and payload hashes.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

}
