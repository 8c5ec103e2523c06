/*
 * Accepts any CardAllIntent and ignores it, filling a (CardAllIntent) -> Unit slot with no action.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

internal object CardAllNoOpDispatcher : Function1<CardAllIntent, Unit> {
    public override fun invoke(it: CardAllIntent) {
    }
}
