/*
 * Shows the MyID dialog with a description from resources and wires its two buttons to different
 * navigators.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.ui.components.dialogs.uz.MyIdDialogContent
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun InstallmentMyIdDialog(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<String>
) {
    // Dismiss only pops the back stack and sends no result. Confirm navigates back and delivers
    // the fixed string "1" to the caller's result handler.
    MyIdDialogContent(
        stringResource(R.string.myid_dialog_desc),
        onDismiss = { navigator.popBackStack() },
        onConfirm = { resultNavigator.navigateBack("1") }
    )
}
