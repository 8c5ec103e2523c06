/*
 * Click callback that hides the error dialog. The pair's first element, false, mirrors the true
 * that AddToFavAction sends when it opens the dialog.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class CloseErrorDialogAction(private val eventDispatcher: (EventIntent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        eventDispatcher(
            EventIntent.OpenErrorHappenDialog(
                Pair(
                    false,
                    ""
                )
            )
        )
    }
}
