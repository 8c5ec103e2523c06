/*
 * Parcels a category's mobile-operator flag as a single int: writeToParcel writes 1 for true and 0
 * for false, and createFromParcel reads any non-zero int back as true.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Extra info of a category: mobile marks a mobile-operator category.
 */
@Keep
data class MobileData(
    val mobile: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (mobile) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MobileData> {
        override fun createFromParcel(parcel: Parcel): MobileData = MobileData(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MobileData?> = arrayOfNulls(size)
    }
}
