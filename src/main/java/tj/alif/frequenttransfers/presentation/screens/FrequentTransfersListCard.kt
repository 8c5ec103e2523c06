/*
 * Shows the frequent transfers held in FrequentsCardViewModel's state flow as a scrollable list
 * inside a Scaffold. Taps on an item go to the caller's frequentChosen callback, and delete
 * actions go to model.onItemDelete. Over the list, the Box adds at most one overlay, checked in
 * this order: error text, a centered progress bar, or a not-found message. A successful delete
 * sets the state's showSnackBar flag, and this screen answers it with a snackbar followed by
 * model.reset().
 */
package tj.alif.frequenttransfers.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.frequenttransfers.presentation.components.FrequentTransferItemCard
import tj.alif.frequenttransfers.presentation.viewmodel.FrequentsCardViewModel
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersData
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The model defaults to a Hilt-provided instance, so callers usually pass only the selection
 * callback.
 */
@Composable
public fun FrequentTransfersListCard(
    model: FrequentsCardViewModel = hiltViewModel(),
    frequentChosen: (FrequentTransfersData) -> Unit
) {
    val state = model.frequentState.collectAsState().value
    val snackBarHostState = remember { SnackbarHostState() }
    // Keying the effect on this boolean restarts it only when the value changes: a false to true
    // change launches the snackbar, while recompositions with the same value do nothing.
    val showSnackBar = model.frequentState.value.showSnackBar
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val msg = stringResource(R.string.fav_deleted_successfully)
    // Show the deletion confirmation once, then clear the flag
    LaunchedEffect(key1 = showSnackBar) {
        if (showSnackBar) {
            snackBarHostState.showSnackbar(
                message = msg
            )
            // showSnackbar suspends until the snackbar is dismissed, so the flag stays true while
            // it is visible.
            model.reset()
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AlifTheme.colors.background)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn(
                Modifier
                    .fillMaxWidth(),
            ) {
                // The list is composed even when an overlay is showing, and overlays come later in
                // the Box, so they draw on top of it.
                items(
                    items = state.frequentTransfers
                ) { item -> FrequentTransferItemCard(item, { frequentCard -> frequentChosen(frequentCard) }) { it -> model.onItemDelete(it) } }
            }
            // Error wins over loading and empty, so a state with both an error and isLoading set
            // shows only the error text.
            if (state.error != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 70.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    FrequentEmptyScreen(
                        emptyFrequentText = state.error
                    )
                }
            } else if (state.isLoading) {
                AlifBasicProgressBar(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            } else if (state.isEmpty) {
                // isEmpty is consulted only when there is no error and loading has finished.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 70.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    FrequentEmptyScreen(
                        emptyFrequentText = stringResource(tj.alif.frequenttransfers.R.string.top_transfer_not_found),
                    )
                }
            }
        }
    }

}
