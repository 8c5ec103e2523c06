/*
 * Holds three flags that decide which payment buttons are shown, and compares them by value.
 */
package tj.alif.mobi.core.model.payment

class PaymentButtonsVisibility(
    addToFavState: Boolean = false,
    repeatState: Boolean = false,
    receiptState: Boolean = false
) {
    /**
     * The setter is private, so callers fix these values only through the constructor.
     */
    var addToFavState = addToFavState
        private set

    var repeatState = repeatState
        private set

    var receiptState = receiptState
        private set

    override fun toString(): String {
        return "PaymentButtonsVisibility(addToFavState=$addToFavState, repeatState=$repeatState, receiptState=$receiptState)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentButtonsVisibility) return false

        if (addToFavState != other.addToFavState) return false
        if (repeatState != other.repeatState) return false
        if (receiptState != other.receiptState) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash builds up in base 31. With all three flags true, the result goes 1, then 32,
        // then 993.
        var result = if (addToFavState) 1 else 0
        result = 31 * result + (if (repeatState) 1 else 0)
        result = 31 * result + (if (receiptState) 1 else 0)
        return result
    }
}
