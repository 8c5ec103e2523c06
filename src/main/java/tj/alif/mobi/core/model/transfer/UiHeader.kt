/*
 * Moves a header's four strings between Android components: writeToParcel flattens them into a
 * Parcel and the CREATOR companion rebuilds them in the same order.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UiHeader(
    val action: String?,
    val description: String?,
    val title: String,
    val type: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiHeader> {
        override fun createFromParcel(parcel: Parcel): UiHeader {
            // Reads by position, so the argument order must match the writes; a null title or type
            // in the parcel throws here.
            return UiHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UiHeader?> {
            return arrayOfNulls(size)
        }
    }
}
