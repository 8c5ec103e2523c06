/*
 * Carries six optional strings and makes them Parcelable. The Parcel constructor, which CREATOR
 * calls, must read the fields in exactly the order writeToParcel writes them, from qr first to fee
 * last, so any reorder or added field has to change both sides together.
 */
package tj.alif.mobi.core.model.atto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttoPayQRPayload(
    val qr: String? = "",
    val qrNumber: String? = "",
    val routeName: String? = "",
    val regNumber: String? = "",
    val createdAt: String? = "",
    val fee: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttoPayQRPayload> = object : Parcelable.Creator<AttoPayQRPayload> {
            override fun createFromParcel(parcel: Parcel) = AttoPayQRPayload(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AttoPayQRPayload>(size)
        }
    }

    /**
     * Each readString consumes the next written string, so a shift here hands values to the wrong
     * fields without raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(qr)
        writeString(qrNumber)
        writeString(routeName)
        writeString(regNumber)
        writeString(createdAt)
        writeString(fee)
    }

    override fun describeContents(): Int = 0
}
