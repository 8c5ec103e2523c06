/*
 * Holds a response code, an optional message and a boolean payload, compared and hashed by all
 * three.
 */
package tj.alif.mobi.repositories.config

class SettingsModel(
    val code: Int,
    val message: String?,
    val payload: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsModel) return false
        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        // A null message adds 0. For example, code 200, a null message and a true payload give
        // (200*31+0)*31+1231 = 193431.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsModel(code=$code, message=$message, payload=$payload)"
    }
}
