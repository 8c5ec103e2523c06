/*
 * Holds a code and a message, with hand-written equals, hashCode and toString that compare and
 * print both fields the way a data class would.
 */
package tj.alif.mobi.core.model.profile

class AvatarData(
    val code: Int,
    val message: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarData) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from code, then folds in the message hash as 31 * code + message hash.
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarData(code=$code, message=$message)"
    }
}
