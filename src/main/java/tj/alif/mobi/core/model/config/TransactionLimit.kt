/*
 * Carries one transfer limit between a source and a destination account type and gate, with
 * per-operation minimum and maximum amounts and monthly totals, and can travel inside an Android
 * Parcel. writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them
 * back in that same order, so the two must change together.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransactionLimit(
    val operationType: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,
    val destAccountType: String,
    val destAccountGate: String,
    var minAmount: Double,
    var maxAmount: Double,
    val monthlyAmount: Double,
    val monthlySpent: Double,
    val monthlyLeft: Double,
    val title: String,
    val description: String,
    val currency: String,
    val show: Boolean = false,
    val isNextMonthLimit: Boolean = false
) : Parcelable {
    /**
     * Rebuilds instances from a Parcel; Android reaches it through CREATOR below.
     */
    class Creator : Parcelable.Creator<TransactionLimit> {
        /**
         * Reads each value in the order writeToParcel wrote it; the !! throws if a string comes
         * back null, which cannot happen for values written from these non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): TransactionLimit = TransactionLimit(
            operationType = parcel.readString()!!,
            sourceAccountType = parcel.readString()!!,
            sourceAccountGate = parcel.readString()!!,
            destAccountType = parcel.readString()!!,
            destAccountGate = parcel.readString()!!,
            minAmount = parcel.readDouble(),
            maxAmount = parcel.readDouble(),
            monthlyAmount = parcel.readDouble(),
            monthlySpent = parcel.readDouble(),
            monthlyLeft = parcel.readDouble(),
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            currency = parcel.readString()!!,
            show = parcel.readInt() != 0,
            isNextMonthLimit = parcel.readInt() != 0
        )

        /**
         * Allocates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TransactionLimit?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionLimit> = Creator()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationType)
        parcel.writeString(sourceAccountType)
        parcel.writeString(sourceAccountGate)
        parcel.writeString(destAccountType)
        parcel.writeString(destAccountGate)
        // minAmount and maxAmount are var, so the parcel gets whatever values they hold when this
        // runs.
        parcel.writeDouble(minAmount)
        parcel.writeDouble(maxAmount)
        parcel.writeDouble(monthlyAmount)
        parcel.writeDouble(monthlySpent)
        parcel.writeDouble(monthlyLeft)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(currency)
        // Booleans are written as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(if (isNextMonthLimit) 1 else 0)
    }
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int = 0
}
