/*
 * Returns a LazyListScope builder that adds one FrequentTabItem per entry from
 * getFrequentCardTabData, marking the entry whose index equals selectedTabIndex.value. The tab
 * data is rebuilt each time the builder runs, and clicks go to onItemClick unchanged. This code
 * never writes selectedTabIndex, so the highlight moves only when the caller updates it.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.ui.components.list_items.FrequentTabItem

internal fun FrequentTabsContent(
    localContext: Context,
    onItemClick: (Int) -> Unit,
    selectedTabIndex: MutableState<Int>
) : LazyListScope.() -> Unit = {
    val frequentTabData = getFrequentCardTabData(context = localContext)
    itemsIndexed(frequentTabData) { index, item ->
        val isSelected = selectedTabIndex.value == index

        FrequentTabItem(
            item = item,
            clicked = onItemClick,
            selected = isSelected,
            index = index
        )
    }
}
