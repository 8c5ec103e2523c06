/*
 * Holds the reply of getQRDataAsync: a code, a message and an optional QRPayload, all with private
 * setters. Equality of the payload relies on QRPayload's own equals.
 */
package tj.alif.mobi.repositories.payment

class QRModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    var payload: QRPayload? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is QRModel) {
            if (this.code == other.code && this.message == other.message &&
                    this.payload == other.payload
            ) return true
        }
        return false
    }

    /**
     * Uses code as the seed and 0 for null fields, so equal replies hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "QRModel(code=$code, message=$message, payload=$payload)"
}
