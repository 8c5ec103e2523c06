/*
 * Holds two strings and an int multiplier and passes them through Parcel, writing and reading
 * from, to and multiplier in that fixed order.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UITransferConfig(
    val from: String,
    val to: String,
    val multiplier: Int,
): Parcelable {
    /**
     * Both string reads use !!, so a parcel with a null in either slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeInt(multiplier)
    }

    companion object CREATOR : Parcelable.Creator<UITransferConfig> {
        override fun createFromParcel(parcel: Parcel): UITransferConfig {
            return UITransferConfig(parcel)
        }

        override fun newArray(size: Int): Array<UITransferConfig?> {
            return arrayOfNulls(size)
        }
    }
}
