/*
 * Shows a short snackbar with the given title and no action button, then waits for it to close.
 * When it is dismissed, it sends `ChangeSnackbarState(false)` to the view model so the stored
 * snackbar flag is cleared.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

import tj.alif.mobi.cards.presentation.viewmodel.CardDetailsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

internal suspend fun ContentCardDetailSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    snackbarTitle: String,
    viewModel: CardDetailsViewModel,
) {
    // `showSnackbar` suspends until the snackbar closes, so this must run inside a coroutine.
    val result = snackbarHostState
        .showSnackbar(
            message = snackbarTitle,
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    when (result) {
        SnackbarResult.ActionPerformed -> {

        }

        SnackbarResult.Dismissed -> {
            viewModel.onEventDispatcher(CardDetailsIntent.ChangeSnackbarState(false))
        }
    }
}
