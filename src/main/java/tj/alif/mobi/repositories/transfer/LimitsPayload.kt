/*
 * Holds a currency code with its maximum and minimum amounts, and lets Android pass it between
 * components as a Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package tj.alif.mobi.repositories.transfer

import android.os.Parcel
import android.os.Parcelable

data class LimitsPayload(
    val currencyCode: String,
    val max: Double,
    val min: Double
) : Parcelable {
    /**
     * Reads currencyCode, then max, then min. A null currency string fails the !! check with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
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
