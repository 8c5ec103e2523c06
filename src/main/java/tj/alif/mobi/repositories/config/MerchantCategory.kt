/*
 * Holds a merchant category identifier and name with value equality over both.
 */
package tj.alif.mobi.repositories.config

class MerchantCategory {

    /**
     * Without a getter, the ID shows only through equals, hashCode and toString; same name with
     * different IDs is unequal.
     */
    private var categoryID: Int = 0

    var categoryName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantCategory) return false

        return categoryID == other.categoryID &&
                categoryName == other.categoryName
    }

    override fun hashCode(): Int {
        var result = categoryID
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MerchantCategory(categoryID=$categoryID, categoryName=$categoryName)"
}
