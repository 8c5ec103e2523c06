/*
 * Groups a nullable list of Tranche with a nullable list of CreditLine. Its hand-written toString,
 * equals and hashCode replace the data-class versions but cover the same two properties.
 */
package tj.alif.mobi.repositories.payment

import androidx.annotation.Keep

@Keep
data class TranchePayload(var creditsWithoutCreditLine: List<Tranche>?, var creditLines:List<CreditLine>?) {


    override fun toString(): String {
        return ("TranchePayload(" +
                "creditsWithoutCreditLine=$creditsWithoutCreditLine, " +
                "creditLines=$creditLines" +
                ")")
    }

    /**
     * List equality is order-sensitive, so the same tranches in a different order do not compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {        if (this === other) return true
        if (other !is TranchePayload) return false

        if (creditsWithoutCreditLine != other.creditsWithoutCreditLine) return false
        if (creditLines != other.creditLines) return false

        return true
    }

    /**
     * A null list adds 0, but an empty list has hash 1, so a null list and an empty list produce
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = creditsWithoutCreditLine?.hashCode() ?: 0
        result = 31 * result + (creditLines?.hashCode() ?: 0)
        return result
    }

}
