/*
 * Holds the reply of the one-argument paymentAsync. Outside code can read code, message and
 * payload. The payer, payee, checkout, service, amount and commission fields are private and take
 * part only in equals, hashCode and toString. Every field has a default, zero for numbers and null
 * otherwise, so a reply that lacks a field still yields an object.
 */
package tj.alif.mobi.repositories.payment

class PaymentModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    private var payerAccount: String? = null
    private var payeeAccount: String? = null
    private var checkoutId: String? = null
    private var type: String? = null
    private var method: String? = null
    private var gate: String? = null
    private var serviceId: Int = 0
    private var desc: String? = null
    private var amount: String? = null
    private var comission: Double = 0.0
    private var parent: Int = 0
    var payload: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaymentModel) {
            // comission is compared with compareTo rather than ==. compareTo treats NaN as equal
            // to NaN and treats 0.0 and -0.0 as different, which matches Double.hashCode below.
            if (this.code == other.code && this.message == other.message &&
                this.payerAccount == other.payerAccount &&
                this.payeeAccount == other.payeeAccount &&
                this.checkoutId == other.checkoutId &&
                this.type == other.type && this.method == other.method &&
                this.gate == other.gate && this.serviceId == other.serviceId &&
                this.desc == other.desc && this.amount == other.amount &&
                this.comission.compareTo(other.comission) == 0 && this.parent == other.parent &&
                this.payload == other.payload
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payerAccount?.hashCode() ?: 0)
        result = 31 * result + (payeeAccount?.hashCode() ?: 0)
        result = 31 * result + (checkoutId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (gate?.hashCode() ?: 0)
        // The Int fields serviceId and parent are folded in directly, as code is used as the seed.
        result = 31 * result + serviceId
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        // Double.hashCode hashes the bit pattern, so 0.0 and -0.0 hash apart, consistent with the
        // compareTo test in equals.
        result = 31 * result + comission.hashCode()
        result = 31 * result + parent
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentModel(code=$code, message=$message, payerAccount=$payerAccount, " +
                "payeeAccount=$payeeAccount, checkoutId=$checkoutId, type=$type, method=$method, " +
                "gate=$gate, serviceId=$serviceId, desc=$desc, amount=$amount, " +
                "comission=$comission, parent=$parent, payload=$payload)"
    }
}
