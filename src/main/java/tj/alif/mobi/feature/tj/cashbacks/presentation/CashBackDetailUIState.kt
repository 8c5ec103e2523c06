/*
 * Immutable state for one cashback's detail view: base URL, optional payload and an error flag.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation

import tj.alif.mobi.core.model.cashback.CashBackDetailPayload

data class CashBackDetailUIState(
    val cashBackBaseUrl: String = "",
    val cashBackDetail: CashBackDetailPayload? = null,
    val cashBackError: Boolean = false,
)
