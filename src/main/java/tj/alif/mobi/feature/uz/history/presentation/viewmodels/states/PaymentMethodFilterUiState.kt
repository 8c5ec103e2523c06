/*
 * Pairs the payment cards offered as filter choices with the selected method, which is null until
 * one is picked.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.card.CardData

data class PaymentMethodFilterUiState(
    val selectedMethod: String? = null,
    val methods: List<CardData> = emptyList()
)
