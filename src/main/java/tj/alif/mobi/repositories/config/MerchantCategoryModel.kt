/*
 * Wraps a category response as a code, a private message and a list of categories, comparing all
 * three.
 */
package tj.alif.mobi.repositories.config

class MerchantCategoryModel(

    val code: Int,

    private val message: String,

    val payload: List<MerchantCategory>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantCategoryModel) return false

        // Payload lists compare element by element in order via MerchantCategory.equals, and the
        // hidden message still decides equality.
        return code == other.code &&
                message == other.message &&
                payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString() = "MerchantCategoryModel(code=$code, message=$message, payload=$payload)"
}
