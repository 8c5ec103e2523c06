/*
 * Click handler that sends ChangeSnackbarState(true) to turn on the card details snackbar.
 */
package tj.alif.mobi.cards.presentation.screens

import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

internal class ShowSnackbarAction(
    private val eventDispatcher: (CardDetailsIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(CardDetailsIntent.ChangeSnackbarState(true))
    }
}
