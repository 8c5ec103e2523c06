/*
 * Draws the history filters as a horizontal row of chips from HistoryUiState. While the state is
 * refreshing it shows shimmer placeholders; otherwise it shows one FilterItem per filter. Each
 * chip reports its list position and type through eventDispatcher. The view model uses these to
 * tell which entry a SetFilter or ResetFilter refers to.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.presentation.ui.component.FilterItem
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryUiState

/** The history's filters in a row (placeholders while they load); a tap selects one, its cross clears it. */
@Composable
fun FilterSection(uiState: State<HistoryUiState>, eventDispatcher: (HistoryIntent) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (uiState.value.isRefreshing) {
            // Four fixed placeholders, each 120 by 33 dp with rounded ends, stand in no matter how
            // many filters later load.
            items(4) {
                ShimmerEffectItem(
                    modifier = Modifier.width(120.dp).height(33.dp).clip(RoundedCornerShape(26.dp))
                        .background(AlifTheme.colors.surface300)
                )
            }
        } else {
            // The index sent is the filter's position in uiState.filters, so the intents rely on
            // that list keeping its order between the tap and its handling.
            itemsIndexed(uiState.value.filters) { index, filter ->
                FilterItem(
                    filter = filter,
                    onSelect = { eventDispatcher(HistoryIntent.SetFilter(index = index, type = filter.type)) },
                    onClear = { eventDispatcher(HistoryIntent.ResetFilter(index, filter.type)) }
                )
            }
        }
    }
}
