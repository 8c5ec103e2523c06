/*
 * One rate row between two currency codes, with buy and sell values and per-unit counts kept as
 * strings that default to "0.0" and "1".
 */
package tj.alif.mobi.core.model.converter

import androidx.annotation.Keep

@Keep
data class CurrencyListItem(
    val countryCode: String = "",
    val currencyFrom: String = "",
    val currencyTo: String = "",
    val moneyTransferBuyValue: String = "0.0",
    val moneyTransferSellValue: String = "0.0",
    val unitPerBuyCurrency: String = "1",
    val unitPerSellCurrency: String = "1",
    var itemOrder: Int = 0,
    val isAvailable: Boolean = true
)
