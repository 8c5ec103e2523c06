/*
 * Builds a click handler that sets the bottom sheet to the cashback info type and then opens it.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType

fun showCashbackInfo(
    openSheet: () -> Job,
    currentBottomSheet: MutableState<CashBackSheetType>,
): () -> Unit = {
    currentBottomSheet.value = CashBackSheetType.CashBackInfo
    openSheet()
}
