/*
 * Writes a payment argument to a Parcel and reads it back: an optional payload, a store id and a
 * right type. writeToParcel and createFromParcel must handle fields in the same order: a presence
 * flag, then the payload if present, then the store id, then the enum name.
 */
package tj.alif.mobi.core.args.bml

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType

data class BmlPayArgs(
    val payload: NoBillingPayload?,
    val storeId: String,
    val type: RightType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int (0 absent, 1 present) tells the reader whether payload data follows.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeId)
        // The enum is stored by name; on reading, valueOf throws if the name matches no RightType
        // constant.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<BmlPayArgs> {
        override fun createFromParcel(parcel: Parcel): BmlPayArgs {
            return BmlPayArgs(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    NoBillingPayload.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                RightType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BmlPayArgs?> = arrayOfNulls(size)
    }
}
