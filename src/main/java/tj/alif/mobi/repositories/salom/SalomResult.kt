/*
 * Holds a Salom payment result's code and message, which only the class can set, with equality and
 * hashing based on both.
 */
package tj.alif.mobi.repositories.salom

class SalomResult {
    var code: Int = 0
        private set
    var message: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SalomResult && code == other.code && message == other.message
    }

    /**
     * Example: code 2 with a null message hashes to 62.
     */
    override fun hashCode(): Int = code * 31 + (message?.hashCode() ?: 0)

    override fun toString(): String = "SalomResult(code=$code, message=$message)"
}
