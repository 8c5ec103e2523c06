/*
 * Immutable snapshot of cashback loading progress, an error text and the top cashbacks list.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.cashback.TopCashBackPayload

data class CashBacksState(
    val isLoading: Boolean = false,
    val error: String = "",
    val cashBacks: List<TopCashBackPayload>? = null
)
