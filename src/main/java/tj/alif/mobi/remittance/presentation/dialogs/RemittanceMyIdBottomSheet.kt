/*
 * Shows an identification prompt as its own navigation destination and returns a string result to
 * the screen that opened it.
 */
package tj.alif.mobi.remittance.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.remittance.R

@Destination
@Composable
fun RemittanceMyIdBottomSheet(
    resultBackNavigator: ResultBackNavigator<String>
) {
    InfoModalCardContent(
        R.drawable.icon_myid,
        stringResource(R.string.myid_title_pass_identification),
        subtitle = stringResource(R.string.myid_subtitle_pass_identification),
        buttonText = stringResource(R.string.iden_header),
        withBackground = false,
        radiusButton = 16.dp,
    ) {
        // Sends the fixed string "back" to the caller's result recipient and closes this
        // destination, so the caller must match that exact value.
        resultBackNavigator.navigateBack(result = "back")
    }
}
