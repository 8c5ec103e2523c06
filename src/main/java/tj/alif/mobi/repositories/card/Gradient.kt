/*
 * Carries a two-colour gradient as nullable start and end strings and makes it Parcelable by hand.
 */
package tj.alif.mobi.repositories.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Gradient(
    val start: String?,
    val end: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Gradient> {
            override fun createFromParcel(parcel: Parcel): Gradient {
                return Gradient(parcel)
            }

            override fun newArray(size: Int): Array<Gradient?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reads start, then end, in the same order writeToParcel writes them; reading them in another
     * order would swap the colours.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
