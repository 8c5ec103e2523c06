/*
 * Sealed set of balance intents, so a when over them can be exhaustive without an else branch.
 */
package tj.alif.mobi.home.presentation.viewmodel.intent

import tj.alif.mobi.core.model.card.CardData

sealed interface BalanceIntent {

    data class ChangeTotalBalance(val status: Boolean) : BalanceIntent

    /**
     * Not a data class, so two instances with the same card compare by identity.
     */
    class ChangeCardTotalBalance(val cardData: CardData) : BalanceIntent
}
