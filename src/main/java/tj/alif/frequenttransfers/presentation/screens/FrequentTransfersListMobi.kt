/*
 * Renders the frequent-transfers list screen from two FrequentsMobiViewModel flows: frequentState,
 * which holds the overall state, and frequentData, which holds the rows to show. The current
 * searchText is pushed into the view model, the collected list fills a LazyColumn, and the state
 * picks one overlay drawn on top in the same Box: a no-match screen, an error, a spinner or an
 * empty screen. Deletes go through the view model, and its showSnackBar flag triggers a one-time
 * snackbar that is cleared with reset().
 */
package tj.alif.frequenttransfers.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Snackbar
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
import tj.alif.frequenttransfers.R
import tj.alif.frequenttransfers.presentation.components.FrequentTransferItemMobi
import tj.alif.frequenttransfers.presentation.components.OwnWalletItem
import tj.alif.frequenttransfers.presentation.viewmodel.FrequentsMobiViewModel
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiState
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R as CoreR
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FrequentTransfersListMobi(
    viewModel: FrequentsMobiViewModel = hiltViewModel(),
    walletNumber: String? = null,
    topUpOwnWalletClicked: (() -> Unit)? = null,
    searchText: String,
    frequentChosen: (FrequentTransfersMobiData) -> Unit,
) {
    val state: FrequentTransfersMobiState = viewModel.frequentState.collectAsState().value
    val localList = viewModel.frequentData.collectAsState().value
    // This runs on every recomposition, not inside an effect, so the view model receives the same
    // text again each time the screen recomposes.
    viewModel.onSearchTextChange(searchText)
    val snackBarHostState = remember { SnackbarHostState() }
    // This reads the flow's current value directly; recomposition still follows changes because
    // frequentState is collected two lines above.
    val showSnackBar = viewModel.frequentState.value.showSnackBar

    val message = stringResource(id = CoreR.string.fav_deleted_successfully)

    // Keyed on the flag, so the effect restarts whenever it changes. showSnackbar suspends until
    // the snackbar is dismissed, and only then is reset() called.
    LaunchedEffect(key1 = showSnackBar) {
        if (showSnackBar) {
            snackBarHostState.showSnackbar(
                message = message
            )
            viewModel.reset()
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackBarHostState) { Snackbar(it) } }
    ) { insets ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AlifTheme.colors.background)
                .padding(insets)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                item {
                    // The own-wallet row appears only while not searching and when a wallet number
                    // is present; the ?: "" just satisfies the nullable type.
                    if (searchText.isEmpty() && walletNumber.isNotNullOrEmpty()) {
                        OwnWalletItem(walletNumber ?: "") {
                            topUpOwnWalletClicked?.invoke()
                        }
                    }
                }
                items(localList) {
                    FrequentTransferItemMobi(it, { frequentMobi ->
                        frequentChosen(frequentMobi)
                    }, {
                        // The delete callback only forwards to the view model; the snackbar effect
                        // above reacts to the resulting showSnackBar flag.
                        viewModel.onItemDelete(it)
                    })
                }
            }

            // The order of checks matters. A non-empty source with an empty shown list means the
            // search matched nothing, and this is tested before error, loading and empty. For
            // example, 5 saved transfers and a query with 0 matches show SearchEmptyScreen.
            if (state.frequentTransfers.isNotEmpty() && localList.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(top = 70.dp)) {
                    SearchEmptyScreen()
                }
            } else if (state.error != null) {
                Box(Modifier.fillMaxSize().padding(top = 70.dp)) {
                    FrequentEmptyScreen(
                        emptyFrequentText = state.error,
                        painterResourceId = R.drawable.ic_empty_contacts
                    )
                }
            } else if (state.isLoading) {
                // The spinner is centred through the Box scope's align and, unlike the other
                // overlays, gets no top padding.
                AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
            } else if (state.isEmpty) {
                Box(Modifier.fillMaxSize().padding(top = 70.dp)) {
                    FrequentEmptyScreen(
                        emptyFrequentText = stringResource(id = R.string.top_transfer_not_found),
                        painterResourceId = R.drawable.ic_empty_contacts
                    )
                }
            }
        }
    }

}
