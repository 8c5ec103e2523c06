/*
 * Holds a transfer result's code, message and payload as a value type whose equality, hash and
 * text form cover all three nullable fields.
 */
package tj.alif.mobi.core.model.transfer

class TransferData(
    val code: Int?,
    val message: String?,
    val payload: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferData) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code hashes like code 0, but equals still tells the two apart.
        var result = code ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransferData(code=$code, message=$message, payload=$payload)"
    }
}
