/*
 * Builds a click handler that, on each call, launches a coroutine in scope to run
 * openRegionSheetIfMany.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

/**
 * The returned lambda returns as soon as the coroutine is launched; the region-count check and
 * sheet opening run inside that coroutine.
 */
fun regionSheetClick(
    scope: CoroutineScope,
    viewModel: CashbackMainViewModel,
    openSheet: () -> Job,
    currentBottomSheet: MutableState<CashBackSheetType>,
): () -> Unit = {
    scope.launch { openRegionSheetIfMany(viewModel, openSheet, currentBottomSheet) }
}
