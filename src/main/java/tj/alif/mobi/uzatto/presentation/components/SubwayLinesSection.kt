/*
 * Draws a horizontal row of chips: an "all" chip first, then one chip per subway line, with the
 * chip matching the selected line highlighted. Clicks send intents through onEventDispatcher and
 * scroll the row using a list state shared with a effect that jumps back to the start whenever
 * frequents are shown.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.components.notifications.NotificationMenuItem
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayUIState

@Composable
fun SubwayLinesSection(
    uiState: State<SubwayUIState>,
    onEventDispatcher: (SubwayIntent) -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on isShowFrequents, so the effect restarts only when the flag flips, and it scrolls
    // only when the flag becomes true.
    LaunchedEffect(uiState.value.isShowFrequents) {
        if (uiState.value.isShowFrequents) {
            scope.launch {
                listState.animateScrollToItem(0)
            }
        }
    }
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // LazyRow needs unique keys, so allItems must differ from every line name used as a key
        // below.
        item(key = uiState.value.allItems) {
            // Loads all stations before turning frequents on; the row then scrolls back to this
            // chip at index 0.
            NotificationMenuItem(
                selectedType = uiState.value.allItems == uiState.value.selectedLine,
                text = stringResource(R.string.home_setup),
                count = 0,
                isCount = false,
                onClick = {
                    onEventDispatcher(SubwayIntent.LoadAllStations)
                    onEventDispatcher(SubwayIntent.ShowFrequents(true))
                    scope.launch {
                        listState.animateScrollToItem(0)
                    }
                }
            )
        }
        if(uiState.value.subwayLines.isNotEmpty()){
            // A null name becomes an empty key, so at most one unnamed line can appear without a
            // duplicate-key crash.
            items(items = uiState.value.subwayLines, key = { it.name.orEmpty() }) { line ->
                val isSelected = line.name == uiState.value.selectedLine
                val name = line.name.orEmpty()
                NotificationMenuItem(
                    selectedType = isSelected,
                    text = name,
                    count = 0,
                    isCount = false,
                    onClick = {
                        onEventDispatcher(SubwayIntent.GetNextStation(name))
                        onEventDispatcher(SubwayIntent.ShowFrequents(false))
                        scope.launch {
                            // The offset of one skips the "all" chip. For example, the line at
                            // index 2 scrolls to item 3. If the line has left the current list,
                            // indexOf gives -1, so the row scrolls to 0.
                            listState.animateScrollToItem(
                                uiState.value.subwayLines.indexOf(line) + 1
                            )
                        }
                    }
                )
            }
        }
    }
}
