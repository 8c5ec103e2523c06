/*
 * Keys list items by card id, ignoring the index argument.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import tj.alif.mobi.core.model.card.CardData

internal object CardIdKey : (Int, CardData) -> Any {
  override fun invoke(index: Int, item: CardData) = item.id
}
