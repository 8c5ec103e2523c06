/*
 * Wraps one nullable colour string and makes it Parcelable by hand, in the same way as Gradient
 * but with a single field.
 */
package tj.alif.mobi.repositories.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Solid(
    val color: String?
) : Parcelable {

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

    /**
     * Reads back the one string that writeToParcel wrote, so a null color comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

}
