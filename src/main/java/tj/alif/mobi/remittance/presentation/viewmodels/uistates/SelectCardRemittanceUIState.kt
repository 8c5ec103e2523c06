/*
 * Card list plus loading and button flags, starting empty, idle and disabled.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardData

data class SelectCardRemittanceUIState(
    val cards: List<CardData> = listOf(),
    val loading: Boolean = false,
    val buttonEnabled: Boolean = false,
)
