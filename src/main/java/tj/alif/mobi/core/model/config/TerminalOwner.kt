/*
 * Holds a terminal owner's id and name and writes them to a Parcel as an Int, then a String. The
 * private constructor reads them back in that order. Terminal embeds this layout inline through
 * CREATOR.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TerminalOwner(
    var id: Int,
    var name: String
) : Parcelable {
    /**
     * Throws if the name slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TerminalOwner> {
        override fun createFromParcel(parcel: Parcel): TerminalOwner {
            return TerminalOwner(parcel)
        }

        override fun newArray(size: Int): Array<TerminalOwner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminalOwner> = Creator()
    }
}
