/*
 * Fills a lazy row with one FrequentTabItem for each entry from getFrequentMobiTabData. The item
 * whose index equals selectedTabIndex is marked as selected, and clicks go to onItemClick with the
 * index.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import tj.alif.mobi.core.ui.components.list_items.FrequentTabItem

private class FrequentTabsLazyRowBuilder(
    private val localContext: Context,
    private val onItemClick: (Int) -> Unit,
    private val selectedTabIndex: MutableState<Int>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val frequentMobiTabData = getFrequentMobiTabData(localContext)
        // With key set to null, Compose identifies items by their position.
        lazyRow.items(
            count = frequentMobiTabData.size,
            key = null,
            contentType = {
                frequentMobiTabData[it]
                null
            }
        ) { index ->
            val item = frequentMobiTabData[index]
            FrequentTabItem(
                item = item,
                clicked = onItemClick,
                selected = selectedTabIndex.value == index,
                index = index
            )
        }
    }
}
