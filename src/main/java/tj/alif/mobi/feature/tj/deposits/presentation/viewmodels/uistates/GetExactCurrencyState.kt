/*
 * Holds a loading flag, error text and an optional converter payload for a currency lookup.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.converter.ConvertorPayload

data class GetExactCurrencyState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val currencyPayload: ConvertorPayload? = null
)
