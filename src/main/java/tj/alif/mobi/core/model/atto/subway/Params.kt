/*
 * Passes a subway line's color, name and two identifiers between Android components as a
 * Parcelable. The four strings are written and read back in declaration order.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Params(
    val color: String,
    val subwayLineName: String,
    val atto_id: String,
    val atto_line_id: String
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(subwayLineName)
        parcel.writeString(atto_id)
        parcel.writeString(atto_line_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        /**
         * Each read is asserted non-null, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
