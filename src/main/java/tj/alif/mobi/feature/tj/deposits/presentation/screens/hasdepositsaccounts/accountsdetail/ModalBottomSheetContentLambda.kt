/*
 * Holds what a history bottom sheet needs and renders it through BottomSheetContent when composed.
 * The sheet type and transaction id are read from mutable states during composition, so writing
 * new values to those states elsewhere makes Compose redraw the sheet with them. The close
 * callback, history model, navigation controller, icon URL and sheet state are passed through as
 * given.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import kotlinx.coroutines.Job

import tj.alif.mobi.feature.tj.deposits.data.utils.HistoryBottomSheetType
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel

internal class ModalBottomSheetContentLambda(
    private val historyTransactionId: MutableState<String>,
    private val closeSheet: () -> Job,
    private val viewModelHistory: HistoryViewModel,
    private val navController: NavController,
    private val historyIconUrl: String,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val currentBottomSheet: MutableState<HistoryBottomSheetType>
) {
    @Composable
    fun Content() {
        BottomSheetContent(
            type = currentBottomSheet.value,
            closeSheet = { closeSheet() },
            model = viewModelHistory,
            historyTransactionId = historyTransactionId.value,
            navController = navController,
            historyIconUrl = historyIconUrl,
            modalBottomSheetState = modalBottomSheetState
        )
    }
}
