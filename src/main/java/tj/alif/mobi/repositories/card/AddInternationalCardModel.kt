/*
 * Holds the reply to the international-card request: a status code, an optional message and an
 * optional AddCardPayload. Equality and hashing use all three fields.
 */
package tj.alif.mobi.repositories.card

class AddInternationalCardModel {
    val code: Int = 0
    val message: String? = null
    val payload: AddCardPayload? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddInternationalCardModel) return false
        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        // A null payload hashes to 0. Otherwise the data class hash is used, which stays
        // consistent with the data class equality used in equals.
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddInternationalCardModel(code=$code, message=$message, payload=$payload)"
    }


}
