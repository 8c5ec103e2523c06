/*
 * Holds a QR payment payload and carries it between Android components as a Parcelable, and
 * toQrPayload reshapes it into a QRPayload. writeToParcel and createFromParcel must stay in the
 * same field order, because a parcel holds bare values with no names. The nullable cashback and
 * acquired_by_alif fields each get a presence int before their value. The non-null string fields
 * are read back with !!, so a null there throws.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NewQRPayload(
    var merchant_id: String,
    var checkoutId: String?,
    var amount: String,
    var order_desc: String,
    var merchant_brand: String,
    var merchant_logo: String,
    var pay_method: String,
    var qr_type: String,
    var terminal_label: String,
    var terminal_name: String,
    var created_at: String?,
    var uid: String?,
    var salom: Boolean,
    var salom_balance: String,
    var acquiring: Boolean,
    val cashback: Int?,
    val cashbackLimit: String?,
    val acquired_by_alif: Boolean?,
) : Parcelable {

    /**
     * A checkoutId of null becomes "". Only the exact amounts "0" and "0.00" become "", so "0.00"
     * gives "" while "0.0" passes through unchanged.
     */
    fun toQrPayload(): QRPayload {
        // merchantLogo only records whether a logo string exists, while the string itself goes to
        // merchantLogoUrl. A cashback of 0 becomes 1 when acquired_by_alif is true, and null stays
        // null. A cashbackLimit that is not numeric throws NumberFormatException.
        return QRPayload(
            invoiceId = this.merchant_id,
            checkoutId = this.checkoutId ?: "",
            amount = if (this.amount == "0" || this.amount == "0.00") "" else this.amount,
            description = this.order_desc,
            merchantBrand = this.merchant_brand,
            merchantLogo = this.merchant_logo.isNotEmpty(),
            payMethod = this.pay_method,
            qrType = this.qr_type,
            terminalLabel = this.terminal_label,
            terminalName = this.terminal_name,
            dateTime = this.created_at,
            hash = this.uid,
            merchantLogoUrl = this.merchant_logo,
            salom = this.salom,
            salom_balance = this.salom_balance,
            acquiring = this.acquiring,
            cashback = if (this.cashback == 0) if (this.acquired_by_alif == true) 1 else 0 else this.cashback,
            cashbackLimit = this.cashbackLimit?.toDouble()
        )
    }

    companion object CREATOR : Parcelable.Creator<NewQRPayload> {
        override fun createFromParcel(parcel: Parcel): NewQRPayload {
            // Arguments are read left to right in write order. Each nullable Int or Boolean reads
            // its flag first and reads a value only when the flag is non-zero, so a missing value
            // consumes one int and a present one consumes two.
            return NewQRPayload(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives the platform an empty array of this type of the requested size.
         */
        override fun newArray(size: Int): Array<NewQRPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This local helper turns a Boolean into 1 or 0 for writeInt, and the reader turns it back
        // with != 0.
        fun Boolean.toInt(): Int {
            return if (this) 1 else 0
        }

        with(out) {
            writeString(merchant_id)
            // writeString takes null, so the nullable checkoutId, created_at, uid and
            // cashbackLimit pass through unchanged.
            writeString(checkoutId)
            writeString(amount)
            writeString(order_desc)
            writeString(merchant_brand)
            writeString(merchant_logo)
            writeString(pay_method)
            writeString(qr_type)
            writeString(terminal_label)
            writeString(terminal_name)
            writeString(created_at)
            writeString(uid)
            writeInt(salom.toInt())
            writeString(salom_balance)
            writeInt(acquiring.toInt())
            // A null value is written as a single 0. A value of 5 is written as 1 and then 5.
            if (cashback == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cashback)
            }
            writeString(cashbackLimit)
            // This is a three-state encoding. Null is written as 0, false as 1 then 0, and true as
            // 1 then 1.
            if (acquired_by_alif == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(acquired_by_alif.toInt())
            }
        }
    }
}
