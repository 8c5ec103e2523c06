/*
 * Holds mutable settings for one payment method, such as gate, commission flags and card holder
 * name. Equality, hashing and text output are written by hand so that instances compare by value
 * even though one field is an array.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.states

class AdditionalPaymentMethodProps(
    var isSupportComment: Boolean = false,
    var gate: String = "",
    var hasCommission: Boolean = false,
    var commissionMsg: String = "",
    var gatesHasCommission: Array<String>? = emptyArray(),
    var cardHolderName: String = "",
    var isVisaDirect: Boolean = false,
    var destHasCommission: Boolean = false,
) {
    /**
     * Two instances are equal only when all eight fields match; a null gatesHasCommission equals
     * only another null, never an empty array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalPaymentMethodProps) return false

        if (isSupportComment != other.isSupportComment) return false
        if (gate != other.gate) return false
        if (hasCommission != other.hasCommission) return false
        if (commissionMsg != other.commissionMsg) return false
        // Arrays are compared by content here
        if (!gatesHasCommission.contentEquals(other.gatesHasCommission)) return false
        if (cardHolderName != other.cardHolderName) return false
        if (isVisaDirect != other.isVisaDirect) return false
        if (destHasCommission != other.destHasCommission) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0,
     * matching the fields equals checks; a null array adds 0, an empty one adds 1.
     */
    override fun hashCode(): Int {
        var result = if (isSupportComment) 1 else 0
        result = 31 * result + gate.hashCode()
        result = 31 * result + (if (hasCommission) 1 else 0)
        result = 31 * result + commissionMsg.hashCode()
        result = 31 * result + (gatesHasCommission?.contentHashCode() ?: 0)
        result = 31 * result + cardHolderName.hashCode()
        result = 31 * result + (if (isVisaDirect) 1 else 0)
        result = 31 * result + (if (destHasCommission) 1 else 0)
        return result
    }

    /**
     * Prints the array's elements instead of its identity, or "null" when it is null.
     */
    override fun toString(): String {
        return "AdditionalPaymentMethodProps(isSupportComment=$isSupportComment, gate=$gate, " +
            "hasCommission=$hasCommission, commissionMsg=$commissionMsg, " +
            "gatesHasCommission=${gatesHasCommission.contentToString()}, cardHolderName=$cardHolderName, " +
            "isVisaDirect=$isVisaDirect, destHasCommission=$destHasCommission)"
    }
}
