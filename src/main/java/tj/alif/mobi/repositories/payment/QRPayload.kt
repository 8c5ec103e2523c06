/*
 * Holds the fields of a QR payment payload and makes them Parcelable, so an instance can be sent
 * between Android components in a Parcel. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, and the CREATOR companion uses that constructor to rebuild instances.
 * equals and hashCode both use all fifteen properties, including the private ones, so two payloads
 * are equal only when every field matches.
 */
package tj.alif.mobi.repositories.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * payMethod is the only mutable property. Because it takes part in equals and hashCode, changing
 * it on an instance already stored in a hash set or used as a map key leaves that instance in the
 * wrong bucket.
 */
class QRPayload(val invoiceId: String,
                private val checkoutId: String,
                val amount: String,
                private val description: String,
                val merchantBrand: String,
                val merchantLogo: Boolean,
                var payMethod: String,
                private val qrType: String,
                private val terminalLabel: String,
                private val terminalName: String,
                private val dateTime: String,
                private val hash: String,
                val merchantLogoUrl: String,
                val salom: Boolean,
                val acquiring: Boolean) : Parcelable {

    /**
     * Reads twelve strings and three ints, in writeToParcel's order. Each string goes through !!,
     * so a null string in the Parcel throws NullPointerException. Any non-zero int becomes true: a
     * written 1 reads back as true and a 0 reads back as false.
     */
    constructor(parcel: Parcel) : this(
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
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0)

    /**
     * The sequence of writes here must match the reads in the Parcel constructor exactly.
     * Reordering or adding a field on only one side shifts every later value onto the wrong
     * property. Booleans are stored as 1 or 0, and flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceId)
        parcel.writeString(checkoutId)
        parcel.writeString(amount)
        parcel.writeString(description)
        parcel.writeString(merchantBrand)
        parcel.writeInt(if (merchantLogo) 1 else 0)
        parcel.writeString(payMethod)
        parcel.writeString(qrType)
        parcel.writeString(terminalLabel)
        parcel.writeString(terminalName)
        parcel.writeString(dateTime)
        parcel.writeString(hash)
        parcel.writeString(merchantLogoUrl)
        parcel.writeInt(if (salom) 1 else 0)
        parcel.writeInt(if (acquiring) 1 else 0)
    }

    /**
     * Returns 0 because the object holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property with ==, which gives value equality for the strings and booleans.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRPayload) return false

        if (invoiceId != other.invoiceId) return false
        if (checkoutId != other.checkoutId) return false
        if (amount != other.amount) return false
        if (description != other.description) return false
        if (merchantBrand != other.merchantBrand) return false
        if (merchantLogo != other.merchantLogo) return false
        if (payMethod != other.payMethod) return false
        if (qrType != other.qrType) return false
        if (terminalLabel != other.terminalLabel) return false
        if (terminalName != other.terminalName) return false
        if (dateTime != other.dateTime) return false
        if (hash != other.hash) return false
        if (merchantLogoUrl != other.merchantLogoUrl) return false
        if (salom != other.salom) return false
        if (acquiring != other.acquiring) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain over the same fields that equals checks, so equal
     * payloads produce equal hashes. A boolean adds 1 or 0; for example, with result r and
     * merchantLogo true, the step gives 31*r + 1.
     */
    override fun hashCode(): Int {
        var result = invoiceId.hashCode()
        result = 31 * result + checkoutId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + merchantBrand.hashCode()
        result = 31 * result + (if (merchantLogo) 1 else 0)
        result = 31 * result + payMethod.hashCode()
        result = 31 * result + qrType.hashCode()
        result = 31 * result + terminalLabel.hashCode()
        result = 31 * result + terminalName.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + merchantLogoUrl.hashCode()
        result = 31 * result + (if (salom) 1 else 0)
        result = 31 * result + (if (acquiring) 1 else 0)
        return result
    }

    /**
     * Lists every property, the private ones included, so any log of an instance prints checkoutId
     * and hash as well.
     */
    override fun toString(): String {
        return "QRPayload(" +
                "invoiceId=$invoiceId, " +
                "checkoutId=$checkoutId, " +
                "amount=$amount, " +
                "description=$description, " +
                "merchantBrand=$merchantBrand, " +
                "merchantLogo=$merchantLogo, " +
                "payMethod=$payMethod, " +
                "qrType=$qrType, " +
                "terminalLabel=$terminalLabel, " +
                "terminalName=$terminalName, " +
                "dateTime=$dateTime, " +
                "hash=$hash, " +
                "merchantLogoUrl=$merchantLogoUrl, " +
                "salom=$salom, " +
                "acquiring=$acquiring" +
                ")"
    }

    /**
     * Android finds this companion through the name CREATOR to rebuild QRPayload objects. newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<QRPayload> {
        override fun createFromParcel(parcel: Parcel): QRPayload {
            return QRPayload(parcel)
        }

        override fun newArray(size: Int): Array<QRPayload?> {
            return arrayOfNulls(size)
        }
    }
}
