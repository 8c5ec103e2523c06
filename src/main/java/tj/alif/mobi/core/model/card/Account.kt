/*
 * Makes an account record Parcelable by hand: writeToParcel writes the four fields in constructor
 * order, and CREATOR reads them back in that same order.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Account(
    val id: String,
    val includeToTotalBalance: Boolean,
    val positionOrder: Int,
    val type: String?
):  Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (includeToTotalBalance) 1 else 0)
        parcel.writeInt(positionOrder)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Reads must follow the write order exactly, and a null id read back throws at the !!
            // check.
            return Account(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
