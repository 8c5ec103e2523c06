package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One commission tier: for amounts from totalFrom to totalTo (both inclusive) the fee is fixed, or
 * percent of the amount when fixed is 0.
 */
@Keep
data class Fee(
    val totalFrom: Double,
    val totalTo: Double,
    val percent: Double,
    val fixed: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalFrom)
        parcel.writeDouble(totalTo)
        parcel.writeDouble(percent)
        parcel.writeDouble(fixed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fee> {
        // Read order matches writeToParcel.
        override fun createFromParcel(parcel: Parcel): Fee = Fee(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Fee?> {
            return arrayOfNulls(size)
        }
    }
}
