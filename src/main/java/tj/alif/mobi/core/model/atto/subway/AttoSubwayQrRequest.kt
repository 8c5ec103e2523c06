/*
 * Holds five optional strings and a required nested Params and makes them Parcelable. The strings
 * are written in declaration order, and then Params writes its own fields directly into the same
 * parcel after them.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttoSubwayQrRequest(
    val sourceAccount: String?,
    val sourceAccountType: String?,
    val sourceAccountGate: String?,
    val destAccount: String?,
    val orderId: String?,
    val params: Params
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttoSubwayQrRequest> =
            object : Parcelable.Creator<AttoSubwayQrRequest> {
                override fun createFromParcel(parcel: Parcel) = AttoSubwayQrRequest(parcel)
                override fun newArray(size: Int) = arrayOfNulls<AttoSubwayQrRequest>(size)
            }
    }

    /**
     * Params.CREATOR reads from the current parcel position, so it must come after the five
     * strings, as in writeToParcel. No null marker is written for params, so it is always read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Params.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sourceAccount)
        writeString(sourceAccountType)
        writeString(sourceAccountGate)
        writeString(destAccount)
        writeString(orderId)
        params.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
