/*
 * Names one section of a mini-app with its image string. The section is parcelled as two strings,
 * name then image, and MiniAppPayload calls this code once per list item.
 */
package tj.alif.mobi.core.model.superapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Section(
    val name: String,
    val image: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // Reads must match the write order, and !! fails on a null string.
            val name = parcel.readString()!!
            val image = parcel.readString()!!

            return Section(name = name, image = image)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
