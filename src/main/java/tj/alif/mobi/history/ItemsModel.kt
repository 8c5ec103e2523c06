/*
 * Holds a display name, a selected flag and a filter value, and packs all three into a Parcel so
 * an item can travel in a Bundle or Intent.
 */
package tj.alif.mobi.history

import android.os.Parcel
import android.os.Parcelable

data class ItemsModel(var name: String, var isSelected: Boolean, val filterValue: String) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string in the parcel
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(filterValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsModel> {
        override fun createFromParcel(parcel: Parcel): ItemsModel {
            return ItemsModel(parcel)
        }

        override fun newArray(size: Int): Array<ItemsModel?> {
            return arrayOfNulls(size)
        }
    }
}
