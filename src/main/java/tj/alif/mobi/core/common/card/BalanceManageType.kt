/*
 * Closed set of balance actions: a default case, a total-balance change carrying a flag, or a
 * change tied to one card.
 */
package tj.alif.mobi.core.common.card

import tj.alif.mobi.core.model.card.CardData

sealed interface BalanceManageType {
    object DEFAULT : BalanceManageType
    class ChangeTotalBalance(val status: Boolean) : BalanceManageType
    class ChangeCardTotalBalance(val cardData: CardData) : BalanceManageType
}
