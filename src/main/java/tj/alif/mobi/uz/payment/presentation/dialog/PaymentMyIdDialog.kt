/*
 * Asks the user to confirm through MyIdDialogContent with a localized title. Dismissing pops the
 * dialog off the back stack without a result. Confirming navigates back and delivers true to the
 * caller through the ResultBackNavigator.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.dialogs.uz.MyIdDialogContent
import tj.alif.mobi.uz.payment.R

@Composable
fun PaymentMyIdDialog(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>,
) {
    MyIdDialogContent(
        title = stringResource(R.string.myid_dialog_desc),
        onDismiss = { navigator.popBackStack() },
        onConfirm = {
            resultNavigator.navigateBack(result = true)
        }
    )
}
