/*
 * Carries a currency code with a minimum and maximum amount and makes it Parcelable; writeToParcel
 * and createFromParcel must keep the order currency, min, max or the doubles land in the wrong
 * fields.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LimitInfo(
    val currency: String,
    val min: Double,
    val max: Double
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(min)
        parcel.writeDouble(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitInfo> {
        /**
         * A null currency in the parcel makes the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): LimitInfo = LimitInfo(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<LimitInfo?> {
            return arrayOfNulls(size)
        }
    }
}
