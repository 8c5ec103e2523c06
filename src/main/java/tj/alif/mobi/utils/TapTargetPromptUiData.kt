/*
 * Value holder for one tap-target prompt, with its position in order and two texts, compared by
 * value.
 */
package tj.alif.mobi.utils

class TapTargetPromptUiData(
    val order: Int,
    val primaryText: String,
    val secondaryText: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TapTargetPromptUiData) return false

        if (order != other.order) return false
        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false

        return true
    }

    /**
     * Mixes the same three fields that equals checks, multiplying by 31 at each step with Int
     * overflow wrapping, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int {
        return (order.hashCode() * 31 + primaryText.hashCode()) * 31 + secondaryText.hashCode()
    }

    override fun toString(): String {
        return "TapTargetPromptUiData(order=$order, primaryText=$primaryText, secondaryText=$secondaryText)"
    }
}
