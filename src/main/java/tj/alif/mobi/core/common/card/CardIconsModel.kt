/*
 * Holds a private id, an icon integer and a card type, with equality over all three fields.
 * hashCode folds the same fields together with multiplier 31, so equal instances hash equally and
 * behave consistently as set members or map keys.
 */
package tj.alif.mobi.core.common.card

import tj.alif.mobi.core.common.enums.CardType

class CardIconsModel(private val id: Int, val icon: Int, val cardType: CardType) {
    override fun toString(): String {
        return "CardIconsModel(id=$id, icon=$icon, cardType=$cardType)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardIconsModel) return false
        return this.id == other.id && this.icon == other.icon && this.cardType == other.cardType
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + cardType.hashCode()
        return result
    }
}
