/*
 * Describes one payment account or method and can be passed between Android components in a
 * Parcel. equals, hashCode and toString cover all thirteen constructor values, and they compare
 * the currencies array by content, not by identity. writeToParcel and Creator.createFromParcel
 * must keep the same field order. CREATOR is the static field the platform looks up to rebuild
 * instances.
 */
package tj.alif.mobi.repositories.payment

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

/**
 * isBalanceQueryable, isDefault and bin are private, so outside this class they show only through
 * equality, toString and parceling.
 */
class PaymentMethodProps(
    var accountId: String,
    var accountName: String,
    var accountNumber: String,
    var balance: String,
    var currencyCode: String,
    private val isBalanceQueryable: Boolean,
    private val isDefault: Boolean,
    val method: String,
    var accountMethodType: String? = "",
    val gate: String,
    val providerMethod: String? = "",
    private val bin: String,
    val currencies: Array<String>? = arrayOf()
) : Parcelable {

    /**
     * Arrays.equals treats two null currencies arrays as equal and compares elements in order, so
     * ["a","b"] and ["b","a"] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaymentMethodProps) {
            if (this.accountId == other.accountId && this.accountName == other.accountName &&
                this.accountNumber == other.accountNumber && this.balance == other.balance &&
                this.currencyCode == other.currencyCode && this.isBalanceQueryable == other.isBalanceQueryable &&
                this.isDefault == other.isDefault && this.method == other.method &&
                this.accountMethodType == other.accountMethodType && this.gate == other.gate &&
                this.providerMethod == other.providerMethod && this.bin == other.bin &&
                Arrays.equals(this.currencies, other.currencies)
            ) return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + (if (isBalanceQueryable) 1 else 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + method.hashCode()
        result = 31 * result + (accountMethodType?.hashCode() ?: 0)
        result = 31 * result + gate.hashCode()
        result = 31 * result + (providerMethod?.hashCode() ?: 0)
        result = 31 * result + bin.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals, where identity
        // hashing would let equal objects hash differently.
        result = 31 * result + (currencies?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMethodProps(accountId=$accountId, accountName=$accountName, accountNumber=$accountNumber," +
                " balance=$balance, currencyCode=$currencyCode, isBalanceQueryable=$isBalanceQueryable, " +
                "isDefault=$isDefault, method=$method, accountMethodType=$accountMethodType, gate=$gate, " +
                "providerMethod=$providerMethod, bin=$bin, currencies=${Arrays.toString(currencies)})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeString(balance)
        parcel.writeString(currencyCode)
        // Booleans are written as the ints 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if(isBalanceQueryable) 1 else 0)
        parcel.writeInt(if(isDefault) 1 else 0)
        parcel.writeString(method)
        parcel.writeString(accountMethodType)
        parcel.writeString(gate)
        parcel.writeString(providerMethod)
        parcel.writeString(bin)
        // writeStringArray accepts null, and createStringArray then returns null, so a null
        // currencies survives the round trip.
        parcel.writeStringArray(currencies)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentMethodProps> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodProps {
            // Reads in exactly the write order. The non-null parameters use !!, so a parcel
            // holding null for one of them throws NullPointerException here, while
            // accountMethodType, providerMethod and currencies may come back null.
            return PaymentMethodProps(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArray()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodProps?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodProps> = Creator()
    }
}
