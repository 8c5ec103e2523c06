/*
 * One currency entry that groups its rate rows into three lists; moneyTransfer is never null,
 * while visa and standard may be null.
 */
package tj.alif.mobi.core.model.converter

import androidx.annotation.Keep

@Keep
data class CurrencyItemDto(
    val currencyCode: String = "",
    var countryFlag: String = "",
    val moneyTransfer:List<CurrencyListItem> = emptyList(),
    val visa:List<CurrencyListItem>? = emptyList(),
    val standard:List<CurrencyListItem>? = emptyList(),
    var fromDefault: Boolean = false,
    var toDefault: Boolean = false,
    val title: String = "",
    var order: Int = 0
)
