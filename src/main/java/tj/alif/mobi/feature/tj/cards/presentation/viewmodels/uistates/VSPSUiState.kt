/*
 * Payment list state; data and isNavigateBack are var, so they can change in place without copy().
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.vsps.Payment

data class VSPSUiState(
    val loading: Boolean = false,
    val error: String = "",
    var data: List<Payment> = emptyList(),
    var isNavigateBack: Boolean = false,
)
