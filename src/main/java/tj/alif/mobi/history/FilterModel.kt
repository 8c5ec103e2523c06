/*
 * Pairs a list of filter items with a type string, and two instances count as equal, with equal
 * hashes, only when both the items, compared element by element, and the type match.
 */
package tj.alif.mobi.history

class FilterModel(
    val items: ArrayList<ItemsModel>,
    val type: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterModel) return false

        if (items != other.items) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterModel(items=$items, type=$type)"
    }

}
