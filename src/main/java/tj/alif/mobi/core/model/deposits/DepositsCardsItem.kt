/*
 * Models a card that Moshi deserialises, mapping snake_case JSON keys onto camelCase properties,
 * and that can pass between Android components as a Parcelable. mapToDepositsSavingAccounts adapts
 * a card into a DepositsAndSavingAccounts, so the card can be used wherever that account type is
 * expected. Fields a card has no value for are zeroed or left blank in that conversion. Parcel
 * reading and writing share one fixed order of eight strings.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable
import tj.alif.mobi.core.model.installment.questionnaires.convertToDouble

@Keep
data class DepositsCardsItem(
    @Json(name = "id") val id: String,
    @Json(name = "card_id") val cardId: String,
    @Json(name = "card_type") val cardType: String,
    @Json(name = "account_number") val accountNumber: String,
    @Json(name = "pan_number") val panNumber: String,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "status") val status: String,
    val balance: String
) : Parcelable,Serializable {
    /**
     * All eight strings are asserted non-null, matching the non-nullable properties. The read
     * order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardId)
        parcel.writeString(cardType)
        parcel.writeString(accountNumber)
        parcel.writeString(panNumber)
        parcel.writeString(currencyCode)
        parcel.writeString(status)
        parcel.writeString(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The card type selects a fixed display name, and any unknown type falls back to "Alif Card".
     * The PAN fills contract_number, and the text balance is turned into a Double by
     * convertToDouble. Limits, dates and the principal and interest balances have no card value,
     * so they are set to 0.0 or to an empty string.
     */
    fun mapToDepositsSavingAccounts(): DepositsAndSavingAccounts {
        return DepositsAndSavingAccounts(
            id = this.id,
            account_type = this.cardType,
            contract_number = this.panNumber,
            display_name = when(this.cardType) {
                "visa_digital"  -> "Visa Digital"
                "visa_infinite"  -> "Visa Infinite"
                "national_card"   -> "Korti Milli"
                "mastercard_mc_platinum"  -> "Mastercard Platinum"
                "visa_platinum"  -> "Visa Platinum"
                "visa_gold"  -> "Visa Gold"
                "visa_classic"  -> "Visa Digital"
                else -> "Alif Card"
            },
            status = this.status,
            balance = balance.convertToDouble(),
            principal_balance = 0.0,
            interest_balance = 0.0,
            currency = this.currencyCode,
            contract_date = "",
            contract_end_date = "",
            monthly_limit = 0.0,
            day_limit = 0.0
        )
    }
    companion object CREATOR : Parcelable.Creator<DepositsCardsItem> {
        override fun createFromParcel(parcel: Parcel): DepositsCardsItem {
            return DepositsCardsItem(parcel)
        }

        override fun newArray(size: Int): Array<DepositsCardsItem?> {
            return arrayOfNulls(size)
        }
    }
}
