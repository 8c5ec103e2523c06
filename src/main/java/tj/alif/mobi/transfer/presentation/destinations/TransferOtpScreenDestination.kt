package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.transfer.presentation.arguments.TransferOtpArgsModel
import tj.alif.mobi.transfer.presentation.screens.TransferOtpScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object TransferOtpScreenDestination : TransferModelDestination<TransferOtpArgsModel>(TransferOtpArgsModel::class.java, "transfer_otp_screen", { TransferOtpArgsModel() }) {

    @Composable
    override fun DestinationScope<TransferOtpArgsModel>.Content() {
        TransferOtpScreen(navController = destinationsNavigator)
    }
}
