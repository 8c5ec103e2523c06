/*
 * Holds one currency's exchange quotes, all as strings, with separate buy and sell values for
 * non-cash and money-transfer rates next to nbtValue.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class CurrencyRates(
    val unitPerBuyCurrency: String,
    val unitPerSellCurrency: String,
    val baseCurrencyName: String,
    val nbtValue: String,
    val currencyCode: String,
    val nonCashBuyValue: String,
    val nonCashSellValue: String,
    val moneyTransferBuyValue: String,
    val moneyTransferSellValue: String)
