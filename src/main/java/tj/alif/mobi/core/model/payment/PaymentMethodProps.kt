/*
 * Holds one payment account's identity, balance and card display details, and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields one after another, and
 * Creator.createFromParcel reads them back in exactly that order into the constructor, so the two
 * lists must always change together. toCashAccount copies a subset of the fields into a
 * CashAccount, and NONE supplies an instance whose identity and balance fields are blank.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.cashout.CashAccount

@Keep
data class PaymentMethodProps(
    var accountId: String,
    var accountName: String,
    var accountNumber: String = "",
    var balance: String,
    var currencyCode: String = "",
    val isBalanceQueryable: Boolean = false,
    val isDefault: Boolean = false,
    var method: String = "",
    var accountMethodType: String? = "",
    var gate: String = "",
    var providerMethod: String? = "",
    var bin: String = "",
    var currencies: Array<String>? = arrayOf(),
    var positionOrder: Int = 0,
    var isBalanceReliable: Boolean? = false,
    var mainScreenCardBackgroundImg: String = "",
    var mainScreenCardIcon: String = "",
    var cardStatus: String = "active",
    var isAlifCard: Boolean = false,
    var needUpdateBalance: Boolean = false,
    val selected: Int = 0,
    val unselected: Int = 0,
    val image: String? = "",
    var maskedNumber: String? = null,
    var isHidden: Boolean? = false,
    var operation: String? = "",
    var currencyBalance: String? = ""
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * accountId becomes the source account, method the source account type and gate the source
     * gate; currency, card display and visibility fields are not carried over.
     */
    fun toCashAccount() = CashAccount(
        sourceAccount = accountId,
        sourceAccountType = method,
        sourceAccountGate = gate,
        balance = balance,
        name = accountName,
        selected = selected,
        unselected = unselected
    )

    /**
     * Fields are written by position with no tags, so reordering, adding or removing a write
     * without the matching read in Creator shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeString(balance)
        parcel.writeString(currencyCode)
        // A non-null boolean is written as one int, 1 for true and 0 for false, and read back with
        // != 0.
        parcel.writeInt(if (isBalanceQueryable) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(method)
        parcel.writeString(accountMethodType)
        parcel.writeString(gate)
        parcel.writeString(providerMethod)
        parcel.writeString(bin)
        // A null currencies array is recorded by writeStringArray and comes back as null from
        // createStringArray.
        parcel.writeStringArray(currencies)
        parcel.writeInt(positionOrder)
        // Nullable booleans: a presence flag, then the value if present
        isBalanceReliable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(mainScreenCardBackgroundImg)
        parcel.writeString(mainScreenCardIcon)
        parcel.writeString(cardStatus)
        parcel.writeInt(if (isAlifCard) 1 else 0)
        parcel.writeInt(if (needUpdateBalance) 1 else 0)
        parcel.writeInt(selected)
        parcel.writeInt(unselected)
        parcel.writeString(image)
        parcel.writeString(maskedNumber)
        // With the same presence scheme, null writes a single 0 while false writes 1 then 0, so
        // the reader must check the first int before reading a second.
        isHidden.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(operation)
        parcel.writeString(currencyBalance)
    }

    class Creator : Parcelable.Creator<PaymentMethodProps> {
        /**
         * Arguments are passed by position in constructor order, matching the write order; fields
         * declared as non-null String are asserted with !!, so a parcel with a different layout
         * can throw a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodProps {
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
                parcel.createStringArray(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PaymentMethodProps?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodProps> = Creator()

        /** No method chosen. */
        val NONE = PaymentMethodProps(accountId = "", accountName = "", balance = "")
    }
}
