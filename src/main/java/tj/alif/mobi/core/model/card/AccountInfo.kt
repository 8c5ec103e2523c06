/*
 * Holds bank account details as a Parcelable: seven strings that default to empty and two mutable
 * display flags, all written and read back in constructor order.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val address: String = "",
    val name: String = "",
    val swift: String = "",
    val bik: String = "",
    val correspondentAccount: String = "",
    val inn: String = "",
    val kpp: String = "",
    var showInfo: Boolean = true,
    var extended: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeString(swift)
        parcel.writeString(bik)
        parcel.writeString(correspondentAccount)
        parcel.writeString(inn)
        parcel.writeString(kpp)
        // Each flag is written as 1 or 0, and the reader maps any nonzero int back to true, so
        // true becomes 1 and then true again.
        parcel.writeInt(if (showInfo) 1 else 0)
        parcel.writeInt(if (extended) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            // The positional arguments must match the write order, and a null string read back
            // fails its !! check.
            return AccountInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
