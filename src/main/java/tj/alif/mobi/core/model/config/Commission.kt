/*
 * Describes a commission rule with a type, a from–to range, a value and an additional amount,
 * parcelled field by field.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Commission(
    val type: String,
    val from: Double,
    val to: Double,
    val value: Double,
    val additional: Double
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(from)
        parcel.writeDouble(to)
        parcel.writeDouble(value)
        parcel.writeDouble(additional)
    }

    companion object CREATOR : Parcelable.Creator<Commission> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering either side
         * shifts every double into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel) = Commission(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Commission?> = arrayOfNulls(size)
    }
}
