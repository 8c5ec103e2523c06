/*
 * Holds a currency code with maximum and minimum amounts and implements Parcelable, so the value
 * can be passed through a Parcel. The constructor that takes a Parcel and writeToParcel must
 * handle the fields in the same order.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LimitsPayload(
    val currencyCode: String,
    val max: Double,
    val min: Double
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A null currency code fails on the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        // max is written before min, so the reading constructor must take them in that order or
        // the two values swap silently.
        parcel.writeDouble(max)
        parcel.writeDouble(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitsPayload> {
        override fun createFromParcel(parcel: Parcel): LimitsPayload {
            return LimitsPayload(parcel)
        }

        override fun newArray(size: Int): Array<LimitsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
