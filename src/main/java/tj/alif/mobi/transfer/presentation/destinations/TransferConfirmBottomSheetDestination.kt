/*
 * Navigation destination that opens TransferConfirmBottomSheet as a bottom sheet, registered with
 * ConfirmTransferArgsModel and an empty default. The sheet receives a navigator and a result-back
 * navigator, so it can report the outcome to the screen that opened it.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.arguments.ConfirmTransferArgsModel
import tj.alif.mobi.transfer.presentation.dialogs.TransferConfirmBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object TransferConfirmBottomSheetDestination : TransferModelDestination<ConfirmTransferArgsModel>(ConfirmTransferArgsModel::class.java, "transfer_confirm_bottom_sheet", { ConfirmTransferArgsModel() }) {
    // Shows the content in a bottom sheet instead of a full screen.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<ConfirmTransferArgsModel>.Content() {
        // resultBackNavigator returns the sheet's outcome to the screen that opened it.
        TransferConfirmBottomSheet(navController = destinationsNavigator, resultBackNavigator = resultBackNavigator())
    }
}
