/*
 * Gives each card's id as its lazy-list key and ignores the index.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import tj.alif.mobi.core.model.card.CardData

private object InVoicePayCardIdKey : (Int, CardData) -> Any? {
    override fun invoke(p1: Int, p2: CardData) = p2.id
}
