/*
 * Switches the bottom sheet to region selection and opens it, but only when the view model lists
 * more than one region.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal suspend fun openRegionSheetIfMany(
    viewModel: CashbackMainViewModel,
    openSheet: () -> Job,
    currentBottomSheet: MutableState<CashBackSheetType>,
) {
    // With one region or none, the sheet type stays as it was and no sheet opens.
    if (viewModel.listOfRegions.size > 1) {
        currentBottomSheet.value = CashBackSheetType.SelectRegion
        openSheet()
    }
}
