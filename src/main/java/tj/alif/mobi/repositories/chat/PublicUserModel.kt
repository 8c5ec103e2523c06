/*
 * Wraps a user payload with message and status text; equality, hashing and the printed form all
 * use these three values.
 */
package tj.alif.mobi.repositories.chat

/**
 * Setters are private and the constructor takes nothing, so Kotlin callers can only read these
 * fields once they are filled by other means.
 */
class PublicUserModel() {
    var message: String? = null
        private set
    var payload: User? = null
        private set
    var status: String? = null
        private set
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PublicUserModel -> false
            else -> message == other.message && payload == other.payload && status == other.status
        }
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each later field is folded in as 31 * result + its hash, so an
        // all-null model hashes to 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PublicUserModel(message=$message, payload=$payload, status=$status)"
    }


}
