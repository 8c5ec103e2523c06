/*
 * Same behaviour as the amount sheet filter callback: invoking it only assigns the FilterModel to
 * filterWithContent on the history view model.
 */
package tj.alif.mobi.home.tjbottombar

import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel

internal class PaymentSheetFilterCallback(
    private val listViewModel: HistoryListViewModel
) : (FilterModel) -> Unit {
    override fun invoke(filterModel: FilterModel) {
        listViewModel.filterWithContent = filterModel
    }
}
