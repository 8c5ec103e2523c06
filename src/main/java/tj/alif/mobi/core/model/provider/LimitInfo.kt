/*
 * Carries a provider's amount range in one currency across Android Parcels. writeToParcel writes
 * currency, min and max in that order, and CREATOR reads them back in the same order, so both
 * sides must change together.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Amount limits of a provider in one currency.
 */
@Keep
data class LimitInfo(
    val currency: String,
    val min: Double,
    val max: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeDouble(min)
        parcel.writeDouble(max)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitInfo> {
        // Read order matches writeToParcel: currency, min, max.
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
