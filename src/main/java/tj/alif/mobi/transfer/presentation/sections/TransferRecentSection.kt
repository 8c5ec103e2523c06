/*
 * Shows a paged list of recent transfer recipients. Tapping a row sends an analytics intent, then
 * a card-BIN state intent, then a lookup intent chosen by the recipient's address method. After
 * the rows, the paging load state picks the trailing content. All state changes go out through
 * eventDispatcher. The only local state is a permission launcher, whose result updates the contact
 * permission and opens the contacts sheet when permission is granted.
 */
package tj.alif.mobi.transfer.presentation.sections

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.components.FavoriteTransferEmptyItem
import tj.alif.mobi.transfer.presentation.components.RecentSearchItem
import tj.alif.mobi.transfer.presentation.components.RecentTransferItem
import tj.alif.mobi.transfer.presentation.destinations.ContactsBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.utils.defaultColor

@Composable
fun TransferRecentSection(
    searchState: State<String>,
    pagingState: LazyPagingItems<FrequentTransferData>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // The result callback hides the keyboard and dispatches the grant result. It navigates to the
    // contacts bottom sheet only when isGranted is true.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                keyboardController?.hide()
                scope.launch {
                    // The delay runs in its own coroutine, so the dispatch and navigation below
                    // run at once and do not wait for it.
                    delay(500)
                }
                eventDispatcher(TransferInitialIntent.ChangeContactPermission(isGranted))
                if (isGranted) navController.navigate(ContactsBottomSheetDestination())
            },
        )
    LazyColumn(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(pagingState.itemCount) {
            // The item can be null, for example for a placeholder that has not loaded yet. The
            // null-safe reads below then show empty strings.
            val item = pagingState[it]
            // The subtitle keeps only the text after the first "***", so "Card ***1234" becomes
            // "1234". When there is no "***", substringAfter returns the whole name.
            RecentTransferItem(
                title = item?.destAccountDisplayName.orEmpty(),
                avatarTitle =
                    (item?.destAccountDisplayName ?: "")
                        .getInitialName(),
                subtitle = item?.destAccountName.orEmpty().substringAfter("***"),
                brush = Brush.linearGradient(colors = defaultColor()),
            ) {
                eventDispatcher(
                    TransferInitialIntent.SendEventMixPanelForTransfer(
                        eventName = MixPanelEvents.CARD_INPUT,
                        key = "method",
                        value = MixPanelEventValues.P2P_RESENTS.value,
                    ),
                )
                // Order of dispatch: analytics first, then the card-BIN state intent, then the
                // method-specific lookup.
                eventDispatcher(TransferInitialIntent.ChangeCardBinState)
                // A null or unrecognised method sends nothing more. Each branch matches only a
                // non-null item, so the !! inside it holds.
                when (item?.destAccountAddressMethod) {
                    "phoneToken" -> eventDispatcher(
                        TransferInitialIntent.CardNumberChange(
                            item!!.destAccount,
                            false,
                        ),
                    )

                    "shortcut" -> eventDispatcher(
                        TransferInitialIntent.CheckShortCut(item!!.destAccount),
                    )

                    "pan" -> eventDispatcher(TransferInitialIntent.CheckCardBin(item!!.destAccount))
                }
            }
        }
        when {
            // The when takes the first case that matches, so an initial refresh in progress wins
            // over an append in progress.
            pagingState.loadState.refresh is LoadState.Loading -> {
                // Fifteen empty slots are added while the first page loads.
                items(15) {
                }
            }

            pagingState.loadState.append is LoadState.Loading -> {
                item {
                }
            }

            // On a refresh error with an empty search, a fixed empty-recents message is shown.
            pagingState.loadState.refresh is LoadState.Error -> {
                item {
                    if (searchState.value.isEmpty()) {
                        FavoriteTransferEmptyItem(R.string.p2p_recents_empty)
                    } else {
                        // With a non-empty search, this item asks for READ_CONTACTS so contacts
                        // can be searched.
                        RecentSearchItem {
                            launcher.launch(Manifest.permission.READ_CONTACTS)
                        }
                    }
                }
            }

            else -> {
                item {
                    // The bottom spacer appears only past 20 rows; with 21 rows it is added, with
                    // 20 it is not.
                    if (pagingState.itemCount > 20) {
                        Spacer(modifier = Modifier.height(50.dp))
                    }
                }
            }
        }
    }
}
