/*
 * Shows a static informational bottom sheet with a bell icon and fixed title and subtitle strings,
 * and nothing else.
 */
package tj.alif.mobi.uzatto.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.uzatto.R

@com.ramcosta.composedestinations.annotation.Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun AttoInfoBottomSheet(
    resultBackNavigator: ResultBackNavigator<String>
) {
    // The only action is the button, which closes the sheet by sending "back" to the caller's
    // result listener. All text comes from string resources, so it follows the device locale.
    InfoModalCardContent(
        icon = R.drawable.ic_bell_ringing,
        title = stringResource(R.string.atto_soonWillRelease),
        subtitle = stringResource(R.string.atto_willInformYou),
        buttonText = stringResource(R.string.understооd),
        radiusButton = 16.dp,
        onClick = {
            resultBackNavigator.navigateBack("back")
        },
    )
}
