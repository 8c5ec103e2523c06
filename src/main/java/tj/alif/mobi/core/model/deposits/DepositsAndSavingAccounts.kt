/*
 * Holds one deposit or savings account and lets it pass between Android components as a
 * Parcelable, while also declaring Serializable. toPaymentMethod reshapes the account into the
 * PaymentMethodProps used for payments, tagging it as a deposit on the CBS gate. The Parcel
 * constructor and writeToParcel must keep the same field order, because parcel values are read
 * back by position and not by name.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps

@Keep
data class DepositsAndSavingAccounts(
    val id: String,
    val account_type: String,
    val contract_number: String,
    val display_name: String?,
    val status: String,
    var balance: Double,
    val principal_balance: Double,
    val interest_balance: Double,
    val currency: String,
    val contract_date: String,
    val contract_end_date: String,
    val monthly_limit: Double,
    val day_limit: Double

): Parcelable,Serializable{
    /**
     * The balance becomes text through Double.toString, so 1500.0 gives "1500.0" rather than
     * "1500.00". A null display_name becomes an empty name, and account_type is passed on as the
     * method subtype.
     */
    fun toPaymentMethod(): PaymentMethodProps {
        return PaymentMethodProps(
            accountId =id,
            accountName = display_name?:"",
            balance = balance.toString(),
            currencyCode = currency,
            method = AccountType.DEPOSIT.value,
            gate = Gate.CBS.type,
            accountMethodType = account_type
        )
    }
    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them. Every string
     * except display_name is asserted non-null, so a parcel holding null in any other string slot
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(account_type)
        parcel.writeString(contract_number)
        parcel.writeString(display_name)
        parcel.writeString(status)
        // balance is a var, so the value written here is whatever it holds when the object is
        // parcelled.
        parcel.writeDouble(balance)
        parcel.writeDouble(principal_balance)
        parcel.writeDouble(interest_balance)
        parcel.writeString(currency)
        parcel.writeString(contract_date)
        parcel.writeString(contract_end_date)
        parcel.writeDouble(monthly_limit)
        parcel.writeDouble(day_limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositsAndSavingAccounts> {
        override fun createFromParcel(parcel: Parcel): DepositsAndSavingAccounts {
            return DepositsAndSavingAccounts(parcel)
        }

        override fun newArray(size: Int): Array<DepositsAndSavingAccounts?> {
            return arrayOfNulls(size)
        }
    }

}
