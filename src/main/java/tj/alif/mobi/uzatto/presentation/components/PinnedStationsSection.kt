/*
 * Adds the pinned-stations block to a lazy list, driven by the current subway UI state. The block
 * is a heading followed by either one row per favorite station or a single empty-state row.
 * Tapping a row opens the subway payment screen through the navigator. The row's popup action
 * sends a delete intent back through the event dispatcher.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.arguments.SubwayPayArgs
import tj.alif.mobi.uzatto.presentation.destinations.PaySubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayUIState

fun LazyListScope.pinnedStationsSection(
    uiState: State<SubwayUIState>,
    eventDispatcher: (SubwayIntent) -> Unit,
    navigator: DestinationsNavigator,
) {
    // The whole section, heading included, appears only when the selected line equals the allItems
    // value. For any other selection this adds no items at all.
    if (uiState.value.selectedLine == uiState.value.allItems) {
        item {
            Text(
                text = stringResource(R.string.metro_pinned),
                style = AlifTheme.typography.heading3,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.padding(bottom = 15.dp)
            )
        }

        // An empty favorites list falls through to a single placeholder row, so the heading is
        // never left standing alone.
        if (uiState.value.favoriteData.isNotEmpty()) {
            // payeeAccount is the lazy-list key, so each pinned entry must have a distinct
            // account, because Compose rejects duplicate keys within one list. A row tap passes
            // the title, name, account, color and categoryId as text, with a null name or
            // extraInfo turned into empty strings. The popup deletes by both uuid and account.
            items(
                items = uiState.value.favoriteData,
                key = { it.payeeAccount }
            ) { titled ->
                PinnedSubwayItem(
                    isPinned = true,
                    isShowMoreButton = true,
                    subtitle = titled.payeeAccountName ?: "",
                    title = titled.title,
                    color = titled.extraInfo ?: "",
                    moreCLick = { },
                    popupItemClick = {
                        eventDispatcher(
                            SubwayIntent.DeleteSelectedStation(
                                uuid = titled.uuid,
                                stationId = titled.payeeAccount
                            )
                        )
                    },
                    itemClick = {
                        navigator.navigate(
                            PaySubwayScreenDestination(
                                 SubwayPayArgs(
                                    titled.title,
                                    titled.payeeAccountName.orEmpty(),
                                    titled.payeeAccount,
                                    titled.extraInfo.orEmpty(),
                                    titled.categoryId.toString()
                                )
                            )
                        )
                    }
                )
            }
        } else {
            // The placeholder is unpinned, has no more button and has an empty click handler, so
            // it only carries the empty-state texts.
            item {
                PinnedSubwayItem(
                    isPinned = false,
                    isShowMoreButton = false,
                    subtitle = stringResource(R.string.metro_pinned_empty_description),
                    title = stringResource(R.string.metro_pinned_empty),
                    color = "",
                    itemClick = {}
                )
            }
        }
    }
}
