/*
 * Holds an auth response: a code, a message and an optional AuthPayload. It also has pin and
 * phone, which are private and used only in equality, hashing and toString.
 */
package tj.alif.mobi.repositories.auth

class AuthModel {

    /**
     * The setters are private, so code outside the class can read these fields but not assign
     * them.
     */
    var code: Int = 0
        private set
    var message: String? = null
        private set
    private var pin: String? = null
    private var phone: String? = null
    var payload: AuthPayload? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (pin != other.pin) return false
        if (phone != other.phone) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Folds the same five fields that equals compares, counting null as 0. For example, code 1
     * with all else null gives 923521.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (pin?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthModel(code=$code, message=$message, pin=$pin, phone=$phone, payload=$payload)"
    }


}
