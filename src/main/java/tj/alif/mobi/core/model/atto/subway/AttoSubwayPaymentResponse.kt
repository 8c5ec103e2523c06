/*
 * Holds a nullable qr string and a nullable integer expireDuration and makes them Parcelable. The
 * string is written first, then the duration as a presence flag followed by the value when there
 * is one; the Parcel constructor reads them in that same order.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttoSubwayPaymentResponse(
    val qr: String?,
    val expireDuration: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttoSubwayPaymentResponse> =
            object : Parcelable.Creator<AttoSubwayPaymentResponse> {
                override fun createFromParcel(parcel: Parcel) = AttoSubwayPaymentResponse(parcel)
                override fun newArray(size: Int) = arrayOfNulls<AttoSubwayPaymentResponse>(size)
            }
    }

    /**
     * With duration 30 the parcel holds the string, 1 and 30. With a null duration only 0 follows
     * the string, so the second readInt is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(qr)
        // A null duration is written as a single 0 flag, otherwise a 1 flag followed by the value
        if (expireDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(expireDuration)
        }
    }

    override fun describeContents(): Int = 0
}
