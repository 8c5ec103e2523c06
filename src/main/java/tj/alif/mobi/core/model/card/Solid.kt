/*
 * Wraps one nullable colour string as a Parcelable so it can be passed in bundles.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Solid(
    val color: String?
) : Parcelable {
    /**
     * Unlike Requisite, this read has no !!, so a null colour written by writeToParcel reads back
     * as null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Solid> {
            override fun createFromParcel(parcel: Parcel): Solid {
                return Solid(parcel)
            }

            override fun newArray(size: Int): Array<Solid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
