/*
 * Renders the label text for an identification upload button inside a row. The wording comes from
 * the view model's isFromCredit flag, and the colour comes from the enabled state.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel

@Composable
fun RowScope.PassportUploadButtonLabel(
    viewModel: SendIdentificationDocsViewModel,
    isButtonEnabled: State<Boolean>
) {
    val textRes = if (viewModel.isFromCredit) R.string.forward else R.string.send
    // Reading isButtonEnabled.value here subscribes the label to that state, so its colour updates
    // whenever enablement changes.
    Text(
        text = stringResource(id = textRes),
        color = if (isButtonEnabled.value) AlifTheme.colors.former
        else AlifTheme.colors.basic200,
        style = AlifTheme.typography.subtitle2
    )
}
