/*
 * Draws the screen's top app bar, with the title read from the given string state and the back
 * action passed straight through.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar

@Composable
fun TransferToMobiTopBar(
    uiData: State<String>,
    backPressed: () -> Unit
) {
    CustomTopAppBar(
        title = uiData.value,
        onBackClicked = backPressed
    )
}
