/*
 * Cashback response that parcels its code, its message and a nested CashBackPayload inline,
 * reusing the payload's own write and create methods.
 */
package tj.alif.mobi.core.model.payment.cashback

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CashBackResponse(
    val code: Int,
    val message: String?,
    val payload: CashBackPayload?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The payload writes its fields straight into this same parcel, right after the
            // presence flag.
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBackResponse> {
        override fun createFromParcel(parcel: Parcel): CashBackResponse {
            return CashBackResponse(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CashBackPayload.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CashBackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
