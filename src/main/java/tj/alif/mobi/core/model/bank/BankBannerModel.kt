/*
 * Holds a banner's title, description and type, with equality, hashing and string form written by
 * hand over all three fields, so two models with the same values compare equal.
 */
package tj.alif.mobi.core.model.bank

class BankBannerModel(
    val title: String,
    val description: String,
    val type: BankBannerType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankBannerModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Multiplies the running hash by 31 before adding each field, so equal models always
        // produce equal hashes.
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankBannerModel(title=$title, description=$description, type=$type)"
    }
}
