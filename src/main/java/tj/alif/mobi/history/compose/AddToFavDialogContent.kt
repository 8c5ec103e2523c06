/*
 * Renders the add-to-favourites dialog. Its confirm button is wired to AddToFavAction, and its
 * text field shows the current title and reports edits back as intents through a change handler.
 */
package tj.alif.mobi.history.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.feature.history.presentation.dialogs.AddToFavDialog
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.DetailUiState

internal class AddToFavDialogContent(
    private val uiState: DetailUiState,
    private val eventDispatcher: (EventIntent) -> Unit,
    private val providerState: ProviderPayloadModel?,
    private val historyPayload: HistoryPayload,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The confirm action is rebuilt on every recomposition rather than remembered, so it holds
        // the latest uiState and field text.
        AddToFavDialog(
            addClicked = AddToFavAction(
                uiState,
                providerState,
                historyPayload,
                eventDispatcher,
                context
            ), textValue = uiState.addToFavField,
            textChanged = remember(eventDispatcher) {
                // Remembered per eventDispatcher, so recompositions reuse this handler until the
                // dispatcher changes.
                AddToFavFieldChangedHandler(
                    eventDispatcher
                )
            }
        )
    }
}
