/*
 * Holds one immutable snapshot of the converter screen's data; as a data class, it is changed by
 * copy() with new field values.
 */
package tj.alif.currency_presentation

import tj.alif.currency_domain.use_case.CurrencyTopList
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.model.converter.CurrencyListItem
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

/**
 * Amounts, currency codes and flags default to empty strings. currencyType starts at "transfers"
 * and the currency list at CurrencyTopList.defaultList(). transferCategoryModel is the only
 * nullable field.
 */
data class CurrencyConvertorState(
    val amount: String = "",
    val convertedAmount: String = "",
    val currencyFrom: String = "",
    val fromFlag: String = "",
    val currencyTo: String = "",
    val toFlag: String = "",
    val currencyType: String = "transfers",
    val rate: CurrencyListItem = CurrencyListItem(),
    val availableCurrencies: List<CurrencyItemDto> = CurrencyTopList.defaultList(),
    val isTo: Boolean = false,
    val showBottomSheet: Boolean = false,
    val tab: Int = 0,
    val transferCategoryModel: UiTransferCategoryModel? = null,
    val unitAmount: String = ""
)
