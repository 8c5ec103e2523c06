/*
 * Cashback details that can travel through an Android Parcel. writeToParcel writes each field in a
 * fixed order, and CREATOR.createFromParcel must read them back in exactly that order.
 */
package tj.alif.mobi.core.model.payment.cashback

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CashBackPayload(
    val id: Long?,
    val amount: Int?,
    val amountCurrency: String?,
    val rate: Int?,
    val status: String?,
    val limitExceeded: Boolean?
) : Parcelable {
    /**
     * Each nullable number and the Boolean gets a 0/1 presence flag first, because Parcel
     * primitives cannot hold null. For example, id=null and amount=5 write 0, then 1, then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        // Strings are written without a flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(amountCurrency)
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rate)
        }
        parcel.writeString(status)
        if (limitExceeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
            parcel.writeInt(if (limitExceeded) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBackPayload> {
        override fun createFromParcel(parcel: Parcel): CashBackPayload {
            // The reads mirror writeToParcel's order, so reordering either side shifts every later
            // field.
            return CashBackPayload(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CashBackPayload?> {
            return arrayOfNulls(size)
        }
    }
}
