/*
 * Immutable UI state for the payment info block: loading flag, error text, and the loaded
 * commission and currency-rate models.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse

data class InfoBlockState(
    val isLoading: Boolean = false,
    val error: String = "",
    val commissions: CommissionModel? = null,
    val currencyRate: CurrencyResponse? = null
)
