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
     * The forced balance reload is dispatched before the Google token check. A null card id
     * reaches the balance intent as null but the token intent as an empty string.
     */
    override fun invoke() {
        viewModel.onEventDispatcher(intent = CardsDetailIntent.LoadCardBalance(cardId = card.id, forced = true))
        viewModel.onEventDispatcher(intent = CardsDetailIntent.CheckGoogleToken(cardId = card.id.orEmpty(), cardType = cardType))
    }
}
