/*
 * Immutable state for the cashback list screen; defaults start empty and not loading.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation

import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CategoryCashBackPayload

/**
 * The cashBackList field is nullable but defaults to an empty list, and cashback starts with an
 * empty list and two nulls.
 */
data class CashBackMainUiState(
    val cashBackBaseUrl: String = "",
    val selectedRegionId: Int = 0,
    val cashBackList: List<CashBackDetailPayload>? = listOf(),
    val cashback: CategoryCashBackPayload = CategoryCashBackPayload(listOf(), null, null),
    val empty: Boolean = false,
    val categoryId: Int = 0,
    val isLoading: Boolean = false
)
