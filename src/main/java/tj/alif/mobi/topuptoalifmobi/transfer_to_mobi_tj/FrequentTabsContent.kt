/*
 * Fills a lazy list with one FrequentTabItem per entry from getFrequentMobiTabData and marks as
 * selected only the item whose position matches the shared selectedTabIndex state.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

import tj.alif.mobi.core.ui.components.list_items.FrequentTabItem

class FrequentTabsContent(
    private val localContext: Context,
    private val onItemClick: (Int) -> Unit,
    private val selectedTabIndex: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item gets its own index and the shared click callback, so onItemClick receives the
        // tapped tab's index. For example, when selectedTabIndex.value is 1, only the second item
        // is drawn as selected.
        scope.itemsIndexed(getFrequentMobiTabData(localContext)) { index, data ->
            FrequentTabItem(
                item = data,
                clicked = onItemClick,
                selected = (selectedTabIndex.value == index),
                index = index
            )
        }
    }
}
