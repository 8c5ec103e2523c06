/*
 * Describes one transaction type as read by Gson: source and destination account type, method type
 * and gate, commissions, a periodical commission and currency. Every field is nullable and has a
 * private setter, so only this class or reflection-based deserialization can assign it. Equality,
 * hashing and text form are written by hand over all ten fields, including the private id.
 */
package tj.alif.mobi.repositories.config

import com.google.gson.annotations.SerializedName

class TransactionTypePayload {
    /**
     * The id has no accessor, so it only affects equality, hashing and toString; payloads whose
     * ids differ are unequal even when every public field matches.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("sourceAccountType")
    var sourceAccountType: String? = null

        /**
         * The getter stays public while the setter is hidden; Gson writes the backing field
         * directly, so deserialized values still arrive.
         */
        private set

    @SerializedName("sourceAccountMethodType")
    var sourceAccountMethodType: String? = null

        private set

    @SerializedName("sourceAccountGate")
    var sourceAccountGate: String? = null

        private set

    @SerializedName("destAccountType")
    var destAccountType: String? = null

        private set

    @SerializedName("destAccountMethodType")
    var destAccountMethodType: String? = null

        private set

    @SerializedName("destAccountGate")
    var destAccountGate: String? = null

        private set

    @SerializedName("periodicalCommission")
    var periodicalCommission: PeriodicalCommissionModel? = null

        private set

    @SerializedName("commissions")
    var commissions: List<Commission>? = null

        private set

    @SerializedName("currency")
    var currency: String? = null

        private set

    /**
     * Kotlin == is null-safe; for commissions it compares list contents element by element, so
     * Commission's own equals decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransactionTypePayload) return false

        return (id == other.id
                && sourceAccountType == other.sourceAccountType
                && sourceAccountMethodType == other.sourceAccountMethodType
                && sourceAccountGate == other.sourceAccountGate
                && destAccountType == other.destAccountType
                && destAccountMethodType == other.destAccountMethodType
                && destAccountGate == other.destAccountGate
                && periodicalCommission == other.periodicalCommission
                && commissions == other.commissions
                && currency == other.currency)
    }

    /**
     * Folds the same ten fields with multiplier 31 and 0 for null, so equal payloads hash equal;
     * with only id set the result is id.hashCode() times 31 to the ninth power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (sourceAccountType?.hashCode() ?: 0)
        result = 31 * result + (sourceAccountMethodType?.hashCode() ?: 0)
        result = 31 * result + (sourceAccountGate?.hashCode() ?: 0)
        result = 31 * result + (destAccountType?.hashCode() ?: 0)
        result = 31 * result + (destAccountMethodType?.hashCode() ?: 0)
        result = 31 * result + (destAccountGate?.hashCode() ?: 0)
        result = 31 * result + (periodicalCommission?.hashCode() ?: 0)
        result = 31 * result + (commissions?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private id; nulls print as the text null.
     */
    override fun toString(): String {
        return "TransactionTypePayload(" +
                "id=" + id +
                ", sourceAccountType=" + sourceAccountType +
                ", sourceAccountMethodType=" + sourceAccountMethodType +
                ", sourceAccountGate=" + sourceAccountGate +
                ", destAccountType=" + destAccountType +
                ", destAccountMethodType=" + destAccountMethodType +
                ", destAccountGate=" + destAccountGate +
                ", periodicalCommission=" + periodicalCommission +
                ", commissions=" + commissions +
                ", currency=" + currency +
                ")"
    }
}
