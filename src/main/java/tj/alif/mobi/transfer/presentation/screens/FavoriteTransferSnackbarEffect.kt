/*
 * Shows a short snackbar with the title from the current UI state, and clears the snackbar flag
 * through the dispatcher once it is dismissed.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.State

import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferUIState

suspend fun FavoriteTransferSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    uiState: State<FavoriteTransferUIState>,
    eventDispatcher: (FavoriteTransferIntent) -> Unit
) {
    // showSnackbar suspends until the snackbar closes, and the title is read only once, when the
    // call starts.
    val result =
        snackbarHostState.showSnackbar(
            uiState.value.snackbarTitle,
            duration = SnackbarDuration.Short
        )
    // An ActionPerformed result sends nothing, so the snackbar flag stays as it was.
    if (result == SnackbarResult.Dismissed) eventDispatcher(
        FavoriteTransferIntent.ChangeSnackbarState(
            false
        )
    )
}
