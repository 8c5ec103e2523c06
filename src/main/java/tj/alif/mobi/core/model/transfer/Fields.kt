/*
 * Carries a field name and required flag, written to a Parcel and rebuilt through the nested
 * Creator exposed as CREATOR.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Fields(
    val name: String,
    val required: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Fields> {
        override fun createFromParcel(parcel: Parcel): Fields {
            // Reads in the same order as written; a null name makes !! throw.
            return Fields(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Fields?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fields> = Creator()
    }
}
