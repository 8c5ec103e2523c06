package tj.alif.mobi.transfer.transferCountries

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.ui.components.list_items.FrequentTabData
import tj.alif.mobi.core.ui.components.list_items.FrequentTabItem

/** One tab per entry; the tab whose index equals [selectedTabIndex] is shown as selected. */
internal fun LazyListScope.tabItemContent(
    items: List<FrequentTabData>,
    onItemClick: (Int) -> Unit,
    selectedTabIndex: MutableState<Int>
) {
    // Reading selectedTabIndex.value here makes tabs recompose when the selection changes, so the
    // highlight moves without rebuilding the list.
    itemsIndexed(items) { index, item ->
        FrequentTabItem(
            item,
            onItemClick,
            selectedTabIndex.value == index,
            index
        )
    }
}
