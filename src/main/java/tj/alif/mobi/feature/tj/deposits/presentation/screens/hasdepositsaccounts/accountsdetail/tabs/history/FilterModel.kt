/*
 * Holds one history filter entry: order id, name, type, a selection flag and content text.
 * Equality and hashCode cover all five fields, including the mutable isSelected and content.
 * Changing either after the object goes into a hash set or becomes a map key leaves it unfindable
 * there.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

class FilterModel(
    val orderId: Int = 0,
    val name: String = "",
    val type: String = "",
    var isSelected: Boolean = false,
    var content: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterModel) return false

        if (orderId != other.orderId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (isSelected != other.isSelected) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        // The Boolean adds 1 or 0 before the next multiply by 31.
        result = 31 * result + if (isSelected) 1 else 0
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterModel(orderId=$orderId, name=$name, type=$type, isSelected=$isSelected, content=$content)"
    }
}
