/*
 * Holds the reply to the add-card request: a status code, an optional message and a private
 * payload string. Equality and hashing use all three fields, so two replies match only when every
 * field matches.
 */
package tj.alif.mobi.repositories.card

class AddCardModel {
    val code: Int = 0
    val message: String? = null
    private val payload: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCardModel) return false
        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        // Kotlin's nullable hashCode() returns 0 for null, so an absent message or payload hashes
        // without a null check.
        result = 31 * result + message.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddCardModel(code=$code, message=$message, payload=$payload)"
    }
}
