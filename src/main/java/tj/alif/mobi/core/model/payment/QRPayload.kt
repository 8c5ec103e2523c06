/*
 * Carries a QR payment's invoice, merchant, terminal and cashback fields, and lets Android pass
 * them between components as a Parcelable. writeToParcel writes every field in declaration order.
 * The private constructor, reached through CREATOR, reads them back in that same order, so both
 * must change together.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QRPayload(
    var invoiceId: String,
    var checkoutId: String,
    var amount: String,
    var description: String,
    var merchantBrand: String,
    var merchantLogo: Boolean,
    var payMethod: String,
    var qrType: String,
    var terminalLabel: String,
    var terminalName: String,
    var dateTime: String?,
    var hash: String?,
    var merchantLogoUrl: String?,
    var salom: Boolean,
    var salom_balance: String,
    var acquiring: Boolean,
    val cashback: Int?,
    val cashbackLimit: Double?
) : Parcelable {

    /**
     * The reads mirror writeToParcel's order exactly. The !! on each non-null string throws if the
     * parcel holds null in that slot.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        // A leading 0/1 flag marks whether the nullable value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * Strings, including nullable ones, go out through plain writeString. The two nullable numbers
     * need a presence flag because writeInt and writeDouble cannot carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceId)
        parcel.writeString(checkoutId)
        parcel.writeString(amount)
        parcel.writeString(description)
        parcel.writeString(merchantBrand)
        // Booleans are stored as 1 or 0, and the constructor reads any non-zero int back as true.
        parcel.writeInt(if (merchantLogo) 1 else 0)
        parcel.writeString(payMethod)
        parcel.writeString(qrType)
        parcel.writeString(terminalLabel)
        parcel.writeString(terminalName)
        parcel.writeString(dateTime)
        parcel.writeString(hash)
        parcel.writeString(merchantLogoUrl)
        parcel.writeInt(if (salom) 1 else 0)
        parcel.writeString(salom_balance)
        parcel.writeInt(if (acquiring) 1 else 0)
        // For example, a cashback of 5 writes 1 and then 5, while null writes only 0, so the
        // reader skips the value.
        if (cashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cashback)
        }

        if (cashbackLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cashbackLimit)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and the companion
     * object named CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<QRPayload> {
        override fun createFromParcel(parcel: Parcel): QRPayload {
            return QRPayload(parcel)
        }

        /**
         * The slots start as null, which matches the Array<QRPayload?> type.
         */
        override fun newArray(size: Int): Array<QRPayload?> {
            return arrayOfNulls(size)
        }
    }
}
