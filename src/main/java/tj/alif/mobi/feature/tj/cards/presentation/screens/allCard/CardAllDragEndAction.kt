/*
 * Wraps the view model as a no-argument function, so calling it sends the drag-end intent to the
 * view model's event dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

internal class CardAllDragEndAction(
    private val viewModel: CardAllViewModel,
) :()->Unit{

    override fun invoke() {
        viewModel.onEventDispatcher(CardAllIntent.OnDragEnd)
    }
}
