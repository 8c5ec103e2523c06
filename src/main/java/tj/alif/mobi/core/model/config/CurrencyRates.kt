/*
 * Holds one currency's buy, sell and other rate values as nullable strings that default to empty,
 * with hand-written Parcelable support. writeToParcel and the nested Creator must handle the nine
 * fields in one shared order, and the framework finds the Creator through CREATOR.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CurrencyRates(
    val unitPerBuyCurrency: String? = "",
    val unitPerSellCurrency: String? = "",
    val baseCurrencyName: String? = "",
    val nbtValue: String? = "",
    val currencyCode: String? = "",
    val nonCashBuyValue: String? = "",
    val nonCashSellValue: String? = "",
    val moneyTransferBuyValue: String? = "",
    val moneyTransferSellValue: String? = ""
) : Parcelable {

    /**
     * Every field is a string, so a read order in createFromParcel that differs from this write
     * order would not fail but would silently swap values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unitPerBuyCurrency)
        out.writeString(unitPerSellCurrency)
        out.writeString(baseCurrencyName)
        out.writeString(nbtValue)
        out.writeString(currencyCode)
        out.writeString(nonCashBuyValue)
        out.writeString(nonCashSellValue)
        out.writeString(moneyTransferBuyValue)
        out.writeString(moneyTransferSellValue)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CurrencyRates> {
        /**
         * readString can return null, which the nullable fields accept, so a null that was written
         * comes back as null and not as the empty default.
         */
        override fun createFromParcel(parcel: Parcel): CurrencyRates = CurrencyRates(
            unitPerBuyCurrency = parcel.readString(),
            unitPerSellCurrency = parcel.readString(),
            baseCurrencyName = parcel.readString(),
            nbtValue = parcel.readString(),
            currencyCode = parcel.readString(),
            nonCashBuyValue = parcel.readString(),
            nonCashSellValue = parcel.readString(),
            moneyTransferBuyValue = parcel.readString(),
            moneyTransferSellValue = parcel.readString()
        )

        override fun newArray(size: Int): Array<CurrencyRates?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CurrencyRates> = Creator()
    }
}
