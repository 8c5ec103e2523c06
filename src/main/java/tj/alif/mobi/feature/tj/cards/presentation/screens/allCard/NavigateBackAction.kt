/*
 * Implements a no-argument callback that sends CardAllIntent.NavigateBack to the dispatcher it
 * wraps.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

internal class NavigateBackAction(
    private val navigationDispatcher: (CardAllIntent) -> Unit
) : Function0<Unit> {
  override operator fun invoke() {
    navigationDispatcher(CardAllIntent.NavigateBack)
  }
}
