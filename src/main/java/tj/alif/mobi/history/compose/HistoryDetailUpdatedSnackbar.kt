/*
 * Shows a short snackbar with the given text only when the history detail is present and
 * transactionId is null or empty; any non-empty transactionId suppresses it.
 */
package tj.alif.mobi.history.compose

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.HistoryDetailState

internal suspend fun showHistoryDetailUpdatedSnackbar(
    historyState: HistoryDetailState,
    transactionId: String?,
    snackbarHostState: SnackbarHostState,
    historyDetailUpdatedText: String
) {
    if (historyState.history != null && transactionId.isNullOrEmpty()) {
        snackbarHostState.showSnackbar(
            historyDetailUpdatedText,
            duration = SnackbarDuration.Short
        )
    }
}
