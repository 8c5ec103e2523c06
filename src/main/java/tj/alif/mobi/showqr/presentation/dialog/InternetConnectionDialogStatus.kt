/*
 * Shows an information dialog about a failed internet connection, using string resources for its
 * title, description and button.
 */
package tj.alif.mobi.showqr.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.dialogs.uz.InfoDialogContent
import tj.alif.mobi.showqr.R

@Composable
internal fun InternetConnectionDialog(
    navigator: DestinationsNavigator
) {
    // The confirm lambda is remembered per navigator and pops the dialog with navigateUp.
    // onDismiss is empty, so dismiss requests do not navigate.
    InfoDialogContent(
        title = stringResource(R.string.show_qr_internet_con_failed_title),
        description = stringResource(R.string.show_qr_internet_con_failed_desc),
        btnText = stringResource(R.string.got_it),
        onConfirm = remember(navigator) { { navigator.navigateUp() } },
        onDismiss = {}
    )
}
