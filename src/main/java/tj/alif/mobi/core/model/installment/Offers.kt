/*
 * Holds one installment offer and lets it travel in an Android Parcel; Moshi's @Json maps two
 * fields to snake_case keys. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order with the same presence flags, so adding or reordering a field means changing both.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Offers(
    val price: Long?,
    val discount: Int?,
    val path: String?,
    @Json(name = "second_event_label_uz") val secondEventLabelUz: String?,
    @Json(name = "monthly_loan_repayment") val monthlyLoanRepayment: Long?,
    val product: ItemProduct?,
    val condition: Condition?,
) : Parcelable {

    class Creator : Parcelable.Creator<Offers> {
        /**
         * Each nullable number or object is read as a flag int, 0 meaning null, then the value
         * only if nonzero: price 500 with no discount arrives as 1, 500L, 0, so path is read next.
         */
        override fun createFromParcel(parcel: Parcel): Offers = Offers(
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else ItemProduct.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else Condition.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int): Array<Offers?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(if (price == null) 0 else 1)
        if (price != null)
            parcel.writeLong(price)
        parcel.writeInt(if (discount == null) 0 else 1)
        if (discount != null)
            parcel.writeInt(discount)
        // Strings take no flag because writeString records null itself.
        parcel.writeString(path)
        parcel.writeString(secondEventLabelUz)
        parcel.writeInt(if (monthlyLoanRepayment == null) 0 else 1)
        if (monthlyLoanRepayment != null)
            parcel.writeLong(monthlyLoanRepayment)
        parcel.writeInt(if (product == null) 0 else 1)
        if (product != null)
            // ItemProduct.CREATOR must read back exactly what this nested write emits, or every
            // later field shifts.
            product.writeToParcel(parcel, flags)
        parcel.writeInt(if (condition == null) 0 else 1)
        if (condition != null)
            condition.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offers> = Creator()
    }
}
