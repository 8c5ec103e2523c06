/*
 * Pairs a key with a value and parcels them as two Strings, key first. Terminal.isCashOutTerminal
 * checks the key, and Terminal writes and reads this pair inline at its own position.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TerminalType(
    var key: String,
    var value: String
) : Parcelable {
    /**
     * Both reads use !!, so a null String in either slot throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TerminalType> {
        override fun createFromParcel(parcel: Parcel): TerminalType {
            return TerminalType(parcel)
        }

        override fun newArray(size: Int): Array<TerminalType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminalType> = Creator()
    }
}
