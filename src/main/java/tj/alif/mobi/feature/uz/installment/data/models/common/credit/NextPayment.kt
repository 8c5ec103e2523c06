/*
 * Carries the next payment's amount and date string through an Android Parcel.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

import android.os.Parcel
import android.os.Parcelable

data class NextPayment(
    val paymentAmount: Long,
    val paymentDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(paymentAmount)
        out.writeString(paymentDate)
    }

    companion object CREATOR : Parcelable.Creator<NextPayment> {
        override fun createFromParcel(parcel: Parcel): NextPayment {
            // Reads follow the writeToParcel order, the Long amount before the date, and the !!
            // throws if the date comes back null.
            return NextPayment(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NextPayment?> {
            return arrayOfNulls(size)
        }
    }
}
