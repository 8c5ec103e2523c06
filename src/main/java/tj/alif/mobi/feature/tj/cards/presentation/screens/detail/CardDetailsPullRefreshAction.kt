/*
 * Pull-to-refresh callback for the card details screen: each call sends the view model two intents
 * for the same card, a forced balance load and a Google token check.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import kotlin.jvm.functions.Function0
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

internal class CardDetailsPullRefreshAction(
    private val viewModel: CardDetailsViewModel,
    private val card: tj.alif.mobi.core.model.card.CardPayload,
    private val cardType: String,
) : Function0<Unit> {
    /**
     * The forced balance reload is dispatched before the Google token check.
     */
    override fun invoke() {
        viewModel.onEventDispatcher(intent = CardsDetailIntent.LoadCardBalance(cardToken = card.id, isRefresh = true))
        // The token check gets card.id.orEmpty(), so it always receives a non-null String, while
        // the balance intent receives the id unchanged.
        viewModel.onEventDispatcher(intent = CardsDetailIntent.CheckGoogleToken(cardToken = card.id.orEmpty(), cardType = cardType))
    }
}
