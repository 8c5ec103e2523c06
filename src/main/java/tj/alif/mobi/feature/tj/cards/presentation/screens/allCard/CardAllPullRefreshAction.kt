/*
 * A pull-to-refresh callback that sends the view model a LoadAllCards intent with true as its
 * argument, each time the user pulls down.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

internal class CardAllPullRefreshAction(private val viewModel: CardAllViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onEventDispatcher(CardAllIntent.LoadAllCards(true))
    }
}
