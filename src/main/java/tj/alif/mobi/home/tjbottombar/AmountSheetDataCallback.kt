/*
 * Acts as an (AmountData) -> Unit callback: each call stores the value on the history view model,
 * calls getHistoryAndResetList, then clears fetchMore, in that order.
 */
package tj.alif.mobi.home.tjbottombar

import tj.alif.mobi.feature.history.domain.utils.AmountData
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel

internal class AmountSheetDataCallback(
    private val listViewModel: HistoryListViewModel
) : (AmountData) -> Unit {
    override fun invoke(amountData: AmountData) {
        listViewModel.amountData = amountData
        listViewModel.getHistoryAndResetList()
        listViewModel.fetchMore = false
    }
}
