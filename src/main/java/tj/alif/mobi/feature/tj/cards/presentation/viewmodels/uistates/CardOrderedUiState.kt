/*
 * Holds the ordered-cards screen state: a loading flag, the orders and an error text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.appdata.VisaOrder

/**
 * listVisaOrder is nullable but starts empty, so null and empty differ.
 */
data class CardOrderedUiState(
    val loading: Boolean = false,
    val listVisaOrder: List<VisaOrder>? = emptyList(),
    val error: String = ""
)
