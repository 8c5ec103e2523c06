/*
 * Adapts a key function taking index and card to the index-only form that lazy lists expect.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import tj.alif.mobi.core.model.card.CardData

private class InVoicePayItemKey(
    private val key: (Int, CardData) -> Any?,
    private val items: List<CardData>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(index, items[index])
}
