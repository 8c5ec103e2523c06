/*
 * Carries four optional strings and makes them Parcelable so they can be passed through an Android
 * Parcel. writeToParcel writes them in declaration order, and the Parcel constructor, called by
 * CREATOR, reads them back in that same order.
 */
package tj.alif.mobi.core.model.atto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttoInfoQRPayload(
    val regNumber: String? = "",
    val routeName: String? = "",
    val fee: String? = "",
    val terminalID: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttoInfoQRPayload> = object : Parcelable.Creator<AttoInfoQRPayload> {
            override fun createFromParcel(parcel: Parcel) = AttoInfoQRPayload(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AttoInfoQRPayload>(size)
        }
    }

    /**
     * A null string read here stays null; the empty-string defaults apply only when a caller omits
     * an argument.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(regNumber)
        writeString(routeName)
        writeString(fee)
        writeString(terminalID)
    }

    override fun describeContents(): Int = 0
}
