/*
 * Carries an int code, a message and a private payload string. All three setters are private and
 * no member here assigns them, so the values come only from the field defaults or from outside
 * normal setter calls.
 */
package tj.alif.mobi.repositories.payment

class QRPaymentModel {

    var code: Int = 0
        private set
    var message: String = ""
        private set
    private var payload: String = ""


    override fun toString(): String {
        return ("QRPaymentModel(" +
                "code=$code, " +
                "message=$message, " +
                "payload=$payload" +
                ")")
    }

    /**
     * Compares the private payload as well, not just the visible code and message.
     */
    override fun equals(other: Any?): Boolean {        if (this === other) return true
        if (other !is QRPaymentModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Combines code, message and payload with a factor of 31, matching the three fields that
     * equals checks.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }


}
