/*
 * Selectable filter entry whose equality and hash cover name, selection state and filter value, so
 * two entries differing only in selection are unequal.
 */
package tj.alif.mobi.core.model.cashback

class ItemsModel(
    val name: String,
    var isSelected: Boolean,
    val filterValue: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemsModel) return false

        if (name != other.name) return false
        if (isSelected != other.isSelected) return false
        if (filterValue != other.filterValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Because isSelected is mutable, toggling it after insertion into a hash set or map
        // changes this hash.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + filterValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemsModel(name=$name, isSelected=$isSelected, filterValue=$filterValue)"
    }
}
