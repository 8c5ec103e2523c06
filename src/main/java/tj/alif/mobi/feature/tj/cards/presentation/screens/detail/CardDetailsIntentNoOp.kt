/*
 * Callback that accepts a card-detail intent and ignores it, for slots that require a handler.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import kotlin.jvm.functions.Function1
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

internal class CardDetailsIntentNoOp : Function1<CardsDetailIntent, Unit> {
    override fun invoke(intent: CardsDetailIntent) {}
}
