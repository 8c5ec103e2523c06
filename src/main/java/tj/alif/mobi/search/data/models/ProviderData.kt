/*
 * Holds one provider entry and copies it through a Parcel by hand. writeToParcel emits the fields
 * in a fixed order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class ProviderData(
    val id: Int,
    val img: String?,
    val title: String?,
    val cashBackRate: String?,
    val type: String?,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(img)
            writeString(title)
            writeString(cashBackRate)
            writeString(type)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProviderData> {

        /**
         * Reads must mirror the write order: an int id, then four nullable strings. A null written
         * is read back as null.
         */
        override fun createFromParcel(source: Parcel) = ProviderData(
            id = source.readInt(),
            img = source.readString(),
            title = source.readString(),
            cashBackRate = source.readString(),
            type = source.readString()
        )

        override fun newArray(size: Int): Array<out ProviderData?> = arrayOfNulls(size)
    }
}
