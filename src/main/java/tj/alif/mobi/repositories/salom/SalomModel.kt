/*
 * Holds an order reply whose code and message can be read, while payload and info stay private and
 * show up only in equals, hashCode and toString. For example, code 2 with all strings null hashes
 * to 2·31·31·31 = 59582.
 */
package tj.alif.mobi.repositories.salom

class SalomModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    private var payload: String? = null
    private var info: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalomModel) return false

        return code == other.code &&
                message == other.message &&
                payload == other.payload &&
                info == other.info
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SalomModel(code=$code, message=$message, payload=$payload, info=$info)"
    }
}
