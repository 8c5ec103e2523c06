/*
 * Turns the add-to-favourites confirm click into intents. It builds a favourite payload from the
 * typed title, the provider and the history entry, then either dispatches its creation or opens
 * the error dialog. It closes the add dialog in both cases.
 */
package tj.alif.mobi.history.compose

import android.content.Context

import tj.alif.mobi.R
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.DetailUiState

/**
 * Reads the title from the uiState captured when this action was built, not from any later state.
 */
internal class AddToFavAction(
    private val uiState: DetailUiState,
    private val providerState: ProviderPayloadModel?,
    private val historyPayload: HistoryPayload,
    private val eventDispatcher: (EventIntent) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val favData =
            getFavoritePayload(
                title = uiState.addToFavField.text,
                provider = providerState,
                historyPayload = historyPayload
            )
        // A null payload means no favourite can be made. The error dialog opens with the
        // service-not-available text before the add dialog is closed.
        if (favData == null) {
            eventDispatcher(
                EventIntent.OpenErrorHappenDialog(
                    Pair(
                        true,
                        context
                            .getString(
                                R
                                    .string
                                    .service_not_available
                            )
                    )
                )
            )

            eventDispatcher(
                EventIntent.OpenAddToFavDialog(
                    false
                )
            )
        } else {
            eventDispatcher(EventIntent.CreateFavorite(favData))
            eventDispatcher(EventIntent.OpenAddToFavDialog(false))
        }
    }
}
