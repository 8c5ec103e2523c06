/*
 * Decides, for one active card, which load requests to send through the view model: the balance
 * only when several card and preference checks pass, and the last history whenever the status is
 * "active". Cards with any other status get no requests at all.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.Context
import android.content.SharedPreferences
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

private class CardBalanceAndHistoryLoader(
    private val card: CardPayload,
    private val defaultPrefs: SharedPreferences,
    private val checkAlifCardBySolar: Boolean,
    private val viewModel: CardDetailsViewModel,
    private val context: Context) {
    public operator fun invoke() {
        if (card.status == "active") {
            // Comparing with true makes a null isBalanceQueryable count as not queryable, so no
            // balance request is sent.
            if (card.isBalanceQueryable == true) {
                if (!defaultPrefs.isShowCardsBalance) {
                    // A "solar" gate passes only when checkAlifCardBySolar is set; every other
                    // gate passes unconditionally.
                    if (card.gate != "solar" || checkAlifCardBySolar) {
                        viewModel.onEventDispatcher(CardsDetailIntent.LoadCardBalance(card.id))
                    }
                }
            }
            // This call sits outside the balance checks, so history is requested for every active
            // card, even when the balance request was skipped.
            viewModel.onEventDispatcher(CardsDetailIntent.GetLastHistory(card.id, context))
        }
    }
}
