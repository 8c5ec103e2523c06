/*
 * Shows a confirmation dialog with a text from string resources; dismissing pops the back stack
 * without a result, and confirming returns true to the caller.
 */
package tj.alif.mobi.myhome.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.dialogs.uz.MyIdDialogContent
import tj.alif.mobi.myhome.R

@Composable
fun MyIdDialog(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    val dialogDescription = stringResource(id = R.string.myid_dialog_desc)

    MyIdDialogContent(
        title = dialogDescription,
        onDismiss = remember(navigator) { { navigator.popBackStack() } },
        onConfirm = { resultNavigator.navigateBack(result = true) }
    )
}
