/*
 * Carries every field of one transfer request, including source and destination accounts, amount,
 * currency, one-time code, commission and display details, and lets Android pass it between
 * components through Parcel. A Parcel has no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same types. equals,
 * hashCode and toString give the class value semantics across all eighteen fields.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

/**
 * Every default is an empty string, 0 or null, so a request can be built with only the fields a
 * given flow fills in. commission alone is nullable, which is why it alone carries a presence flag
 * in the parcel layout.
 */
class TransferRequest(
    val sourceAccount: String = "",
    val sourceAccountGate: String = "",
    val sourceAccountType: String = "",
    val destAccount: String = "",
    val destAccountGate: String = "",
    val destAccountType: String = "",
    val destAccountDisplayName: String = "",
    val destAddressMethod: String = "",
    val extraInfo: String = "",
    val orderId: String = "",
    val amount: Int = 0,
    val comment: String = "",
    val currencyCode: String = "",
    val otp: String = "",
    val commission: Double? = null,
    val type: String = "",
    val maskedNumber: String = "",
    val accountName: String = "",
) : Parcelable {
    /**
     * Reads values back in write order. Each string read uses !!, so a parcel holding a null where
     * a string is expected throws NullPointerException. For commission, a leading int of 0 gives
     * null, and any other value means a double follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes the eighteen fields in declaration order. flags is not used, since no field is itself
     * Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceAccount)
        parcel.writeString(sourceAccountGate)
        parcel.writeString(sourceAccountType)
        parcel.writeString(destAccount)
        parcel.writeString(destAccountGate)
        parcel.writeString(destAccountType)
        parcel.writeString(destAccountDisplayName)
        parcel.writeString(destAddressMethod)
        parcel.writeString(extraInfo)
        parcel.writeString(orderId)
        // amount is the only plain int in the layout, sitting between orderId and comment, and the
        // constructor's readInt must stay at that same position.
        parcel.writeInt(amount)
        parcel.writeString(comment)
        parcel.writeString(currencyCode)
        parcel.writeString(otp)
        // commission is written as a presence flag followed by the value. Null becomes a single 0,
        // while 2.5 becomes 1 followed by 2.5, matching the check in the Parcel constructor.
        if (commission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // commission is a val, so the null check above smart-casts it to Double here.
            parcel.writeDouble(commission)
        }
        parcel.writeString(type)
        parcel.writeString(maskedNumber)
        parcel.writeString(accountName)
    }

    /**
     * Returns 0 because the request carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch. A null commission
     * equals only another null commission.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferRequest) return false

        if (sourceAccount != other.sourceAccount) return false
        if (sourceAccountGate != other.sourceAccountGate) return false
        if (sourceAccountType != other.sourceAccountType) return false
        if (destAccount != other.destAccount) return false
        if (destAccountGate != other.destAccountGate) return false
        if (destAccountType != other.destAccountType) return false
        if (destAccountDisplayName != other.destAccountDisplayName) return false
        if (destAddressMethod != other.destAddressMethod) return false
        if (extraInfo != other.extraInfo) return false
        if (orderId != other.orderId) return false
        if (amount != other.amount) return false
        if (comment != other.comment) return false
        if (currencyCode != other.currencyCode) return false
        if (otp != other.otp) return false
        if (commission != other.commission) return false
        if (type != other.type) return false
        if (maskedNumber != other.maskedNumber) return false
        if (accountName != other.accountName) return false

        return true
    }

    /**
     * Folds each field into the running value with the multiply-by-31 step, in the same order as
     * equals, so equal requests give equal hashes. A null commission adds 0.
     */
    override fun hashCode(): Int {
        var result = sourceAccount.hashCode()
        result = 31 * result + sourceAccountGate.hashCode()
        result = 31 * result + sourceAccountType.hashCode()
        result = 31 * result + destAccount.hashCode()
        result = 31 * result + destAccountGate.hashCode()
        result = 31 * result + destAccountType.hashCode()
        result = 31 * result + destAccountDisplayName.hashCode()
        result = 31 * result + destAddressMethod.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + otp.hashCode()
        result = 31 * result + (commission?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + maskedNumber.hashCode()
        result = 31 * result + accountName.hashCode()
        return result
    }

    /**
     * Lists all eighteen fields by name with their raw values.
     */
    override fun toString(): String {
        return "TransferRequest(sourceAccount=$sourceAccount, sourceAccountGate=$sourceAccountGate, sourceAccountType=$sourceAccountType, destAccount=$destAccount, destAccountGate=$destAccountGate, destAccountType=$destAccountType, destAccountDisplayName=$destAccountDisplayName, destAddressMethod=$destAddressMethod, extraInfo=$extraInfo, orderId=$orderId, amount=$amount, comment=$comment, currencyCode=$currencyCode, otp=$otp, commission=$commission, type=$type, maskedNumber=$maskedNumber, accountName=$accountName)"
    }

    /**
     * Android's Parcelable machinery finds this CREATOR by name. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TransferRequest> {
        override fun createFromParcel(parcel: Parcel): TransferRequest {
            return TransferRequest(parcel)
        }

        override fun newArray(size: Int): Array<TransferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
