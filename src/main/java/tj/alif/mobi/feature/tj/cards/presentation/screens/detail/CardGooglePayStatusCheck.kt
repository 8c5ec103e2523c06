/*
 * Acts on a card's Google Pay state, but only once loading has reached RENDER. The token state
 * then decides the action: the status check is requested, or the tap-and-pay screen is opened and
 * the view model is told. Any other token state, and any other loader state, does nothing.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState

private class CardGooglePayStatusCheck(
    private val cardGooglePayState: CardGooglePayState,
    private val checkGooglePayStatus: (String, TokenState, String) -> Unit,
    private val navigationDispatcher: (CardsDetailIntent) -> Unit,
    private val viewModel: CardDetailsViewModel) {
    public operator fun invoke() {
        if (cardGooglePayState.loading == LoaderState.RENDER) {
            when (cardGooglePayState.hasAddedToGoogle) {
                // A tokenized card is rechecked only after a button click, whereas CHECK below
                // triggers the check with no click.
                TokenState.Tokenized -> if (cardGooglePayState.btnClicked) {
                    checkGooglePayStatus(
                        cardGooglePayState.refToken,
                        cardGooglePayState.hasAddedToGoogle,
                        cardGooglePayState.cardType
                    )
                }

                TokenState.CHECK -> checkGooglePayStatus(
                    cardGooglePayState.refToken,
                    cardGooglePayState.hasAddedToGoogle,
                    cardGooglePayState.cardType
                )

                // Inactive and empty tokens both lead to tap-and-pay, and only after a click; the
                // whole state object is passed to that screen.
                TokenState.IN_ACTIVE, TokenState.Empty -> if (cardGooglePayState.btnClicked) {
                    navigationDispatcher(CardsDetailIntent.OpenTapAndPay(cardGooglePayState))
                    // This is sent to the view model after the navigation intent, not through
                    // navigationDispatcher.
                    viewModel.onEventDispatcher(CardsDetailIntent.SetGooglePayState)
                }
                else -> {}
            }
        }
    }
}
