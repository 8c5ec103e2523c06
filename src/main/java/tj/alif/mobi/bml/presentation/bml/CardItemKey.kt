/*
 * Supplies list item keys from each card's id and ignores the index.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.core.model.card.CardData

internal object CardItemKey : (Int, CardData) -> Any {
    override fun invoke(index: Int, item: CardData): Any = item.id
}
