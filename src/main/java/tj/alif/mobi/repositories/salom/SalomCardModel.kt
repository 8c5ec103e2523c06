/*
 * Holds the card reply (code, message and the card data) plus a private info flag, with value
 * equality over all four. Info has no getter, so outside code sees it only through equals,
 * hashCode and toString.
 */
package tj.alif.mobi.repositories.salom

class SalomCardModel {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    var payload: SalomData? = null
        private set
    private var info: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalomCardModel) return false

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
        return "SalomCardModel(code=$code, message=$message, payload=$payload, info=$info)"
    }
}
