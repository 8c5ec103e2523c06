/*
 * Maps "transfer_result_screen" to TransferResultScreen. Its arguments arrive as one
 * TransferResultArgsModel through TransferModelDestination, so a missing value reads as an empty
 * TransferResultArgsModel().
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import tj.alif.mobi.transfer.presentation.arguments.TransferResultArgsModel
import tj.alif.mobi.transfer.presentation.screens.TransferResultScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object TransferResultScreenDestination : TransferModelDestination<TransferResultArgsModel>(TransferResultArgsModel::class.java, "transfer_result_screen", { TransferResultArgsModel() }) {

    @Composable
    override fun DestinationScope<TransferResultArgsModel>.Content() {
        // The recipient is typed by AddFavoriteDialogDestination and String, so that dialog must
        // send back a String for this screen to receive it.
        TransferResultScreen(navController = destinationsNavigator, resultAddFavorites = resultRecipient<AddFavoriteDialogDestination, String>())
    }
}
