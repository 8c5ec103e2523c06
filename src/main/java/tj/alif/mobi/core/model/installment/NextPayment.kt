/*
 * Carries the next payment's amount and date string, decoded from JSON and passed through Parcels.
 * Both fields are non-null, so the writer adds no presence flags.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NextPayment(
    @Json(name = "payment_amount")
    val paymentAmount: Long,
    @Json(name = "payment_date")
    val paymentDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(paymentAmount)
        parcel.writeString(paymentDate)
    }

    companion object CREATOR : Parcelable.Creator<NextPayment> {
        override fun createFromParcel(parcel: Parcel): NextPayment {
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
