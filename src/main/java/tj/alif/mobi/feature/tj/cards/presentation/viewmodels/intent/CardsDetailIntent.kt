/*
 * Defines the closed set of actions a card-detail screen can send to its view model. Actions
 * without input are singleton objects, and actions that need input are data classes carrying
 * tokens, ids or flags. Because the interface is sealed, a when over it can cover every case
 * without an else branch, so a new subtype must be handled in every such when.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent

import android.content.Context
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState

sealed interface CardsDetailIntent {
    object SetGooglePayState : CardsDetailIntent
    /**
     * isRefresh defaults to false, so callers that leave it out ask for a non-refresh load.
     */
    data class LoadCardBalance(
        val cardToken: String,
        val isRefresh: Boolean = false
    ) : CardsDetailIntent
    /**
     * cardId is private, so only code inside this class can read it, yet as a constructor property
     * it still takes part in the generated equals, hashCode and toString.
     */
    data class OpenAmountSelectBottomSheet(
        private val cardId: String,
        val account: List<CardAccount>?
    ) : CardsDetailIntent

    data class GetLastHistory(val cardId: String, val context: Context) : CardsDetailIntent
    data class LoadCardInfoDetail(
        val token: String?,
        val field: String,
        val gate: String?
    ) : CardsDetailIntent

    data class OpenHistoryDetailFragment(var historyPayload: HistoryPayload) : CardsDetailIntent
    /**
     * isBlock defaults to false when the caller leaves it out.
     */
    data class BlockCard(val id: String, val isBlock: Boolean = false) : CardsDetailIntent
    data class DeleteCard(val id: String) : CardsDetailIntent
    data class OpenTapAndPay(val state: CardGooglePayState) : CardsDetailIntent

    data class CheckGoogleToken(val cardToken: String, val cardType: String) : CardsDetailIntent
    data class AddToGooglePay(
        val state: TokenState,
        val cardToken: String,
        val cardName: String,
        val cardType: String,
    ) : CardsDetailIntent

    data class HasAddedToGooglePay(val tokenState: TokenState) : CardsDetailIntent

    /**
     * Unlike most of these intents, its properties are var, so reassigning one after creation
     * changes the result of equals and hashCode.
     */
    data class CheckGooglePayAdded(
        var cardToken: String,
        var cardName: String,
        var cardType: String
    ) : CardsDetailIntent

    data class SetVisaDefaultAccount(val token: String, val accountID: Int) : CardsDetailIntent
    object OpenUnBlockCard : CardsDetailIntent
    object OpenBlockCard : CardsDetailIntent
    object OpenTopUpCard : CardsDetailIntent
    object OpenMakePayment : CardsDetailIntent
    object OpenTransferMoney : CardsDetailIntent
    object OpenCardHistory : CardsDetailIntent
    object OpenVSPS : CardsDetailIntent
    object OpenCardRequisitions : CardsDetailIntent
    object OpenCardRestrictions : CardsDetailIntent
    object OpenRenameCard : CardsDetailIntent
    object OpenCardChangePin : CardsDetailIntent
    object OpenDeleteCard : CardsDetailIntent
    object NavigateBack : CardsDetailIntent
    data class CheckCodeVisibility(val visible: Boolean) : CardsDetailIntent
    data class LoadSwipeCardBalance(val cardToken: String, val cardType: String) : CardsDetailIntent
}
