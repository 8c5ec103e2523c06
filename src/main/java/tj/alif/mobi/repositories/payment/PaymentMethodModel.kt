/*
 * Holds the reply of paymentMethodsAsync: a status code, an optional message and an optional
 * payload. Its setters are private, and equality runs down through PaymentMethodPayload's lists to
 * PaymentMethodProps.equals.
 */
package tj.alif.mobi.repositories.payment

class PaymentMethodModel {
    var code: Int = 0
        private set
    var message: String?= null
        private set
    var payload: PaymentMethodPayload?= null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaymentMethodModel) {
            if (this.code == other.code && this.message == other.message &&
                this.payload == other.payload
            ) return true
        }
        return false
    }

    /**
     * Uses the same three fields as equals, with code as the seed and 0 for nulls, so equal
     * replies hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PaymentMethodModel(code=$code, message=$message, payload=$payload)"
}
