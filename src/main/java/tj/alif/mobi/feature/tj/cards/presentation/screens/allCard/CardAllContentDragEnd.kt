/*
 * Returns a callback that forwards the OnDragEnd intent directly to the view model's event
 * dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

private fun CardAllContentDragEnd(viewModel: CardAllViewModel) =
    dragEnd@{ viewModel.onEventDispatcher(CardAllIntent.OnDragEnd) }
