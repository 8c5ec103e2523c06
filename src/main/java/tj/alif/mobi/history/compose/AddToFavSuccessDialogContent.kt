/*
 * Shows the favourite-added success dialog. Its close button dispatches an intent that hides the
 * dialog, through an action remembered per eventDispatcher so recompositions reuse one instance.
 */
package tj.alif.mobi.history.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tj.alif.mobi.feature.history.presentation.dialogs.AddToFavSuccessDialog
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class AddToFavSuccessDialogContent(private val eventDispatcher: (EventIntent) -> Unit) {
    @Composable
    operator fun invoke() {
        AddToFavSuccessDialog(
            closeClicked = remember(eventDispatcher) {
                DismissAddToFavSuccessAction(
                    eventDispatcher
                )
            }
        )
    }
}
