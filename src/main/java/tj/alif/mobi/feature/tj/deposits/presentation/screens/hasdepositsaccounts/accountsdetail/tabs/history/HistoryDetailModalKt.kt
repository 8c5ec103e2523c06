/*
 * Closes the history detail bottom sheet, then navigates to the receipt screen with the operation
 * detail as URL-encoded JSON in the route's last path segment.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

import android.net.Uri

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController

import com.google.gson.Gson

import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations

internal suspend fun hideAndOpenHistoryReceipt(
    modalBottomSheetState: ModalBottomSheetState,
    historyDetail: HistoryOperationDetail,
    navController: NavController
) {
    modalBottomSheetState.hide()
    val historyDetailJson = Gson().toJson(historyDetail)
    // Encoding keeps slashes and other reserved characters in the JSON from splitting the route
    // into extra segments.
    val encodedHistoryJson = Uri.encode(historyDetailJson)
    navController.navigate(
        route = "${DepositDestinations.HistoryReceipt.screen_route}/$encodedHistoryJson"
    )
}
