/*
 * Adds the subway stations' rows to a lazy list: one leading item with spacing and an optional
 * section title, then one PinnedSubwayItem per station in the UI state. Each row turns taps into
 * SubwayIntent events through eventDispatcher, or opens the pay screen through navigator. Nullable
 * station fields are replaced with empty strings or numeric defaults before they reach the row or
 * the navigation arguments.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.arguments.SubwayPayArgs
import tj.alif.mobi.uzatto.presentation.destinations.PaySubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayUIState

fun LazyListScope.allStationsSection(
    uiState: State<SubwayUIState>,
    eventDispatcher: (SubwayIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    // This leading item is always added, even with no stations, so the 16dp gap always appears.
    item {
        Spacer(modifier = Modifier.height(16.dp))
        // The "all stations" title and its 4dp gap show only when isShowFrequents is true.
        if (uiState.value.isShowFrequents) {
            SubwayHeaderSection(stringResource(R.string.atto_subway_all_stations_title))
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    // With an empty station list, no rows are added and only the leading item remains.
    if (uiState.value.stations.isNotEmpty()) {
        items(uiState.value.stations) {
            // Every row gets isTopStation false and isFrequents true, whatever the station's own
            // data.
            PinnedSubwayItem(
                title = it.name ?: "",
                subtitle = it.lineName ?: "",
                isTopStation = false,
                isFrequents = true,
                isStationPinned = it.pinned ?: 0,
                color = it.color ?: "",
                moreCLick = { _ ->
                    eventDispatcher(
                        SubwayIntent.SelectedStation(
                            id = it.id ?: 0,
                            parentName = it.name ?: "",
                            name = it.lineName ?: ""
                        )
                    )
                },
                popupItemClick = { _ ->
                    if (it.pinned != null && it.pinned == 1) {
                        // The popup works as a toggle: only pinned == 1 counts as pinned, and that
                        // case dispatches a delete intent that carries no station data.
                        eventDispatcher(SubwayIntent.DeleteMainSelectedStation)
                    } else {
                        // A null or any other pinned value takes this branch. A missing lineId
                        // falls back to 1 here, but to "0" in the pay-screen arguments.
                        eventDispatcher(
                            SubwayIntent.SetAsPinnedStation(
                                parentId = it.lineId ?: 1,
                                stationColor = it.color ?: ""
                            )
                        )
                    }
                },
                itemClick = {
                    navigator.navigate(
                        PaySubwayScreenDestination(
                             SubwayPayArgs(
                                it.lineName ?: "",
                                it.name ?: "",
                                (it.id ?: 0).toString(),
                                it.color ?: "",
                                (it.lineId ?: 0).toString()
                            )
                        )
                    )
                }
            )
        }
    }

}
