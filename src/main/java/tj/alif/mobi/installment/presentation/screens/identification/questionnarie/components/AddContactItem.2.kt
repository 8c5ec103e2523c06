package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * fillMaxWidth is what lets TextAlign.Center take effect: the text spans the full row width, so
 * the label sits centred in the row rather than at its start.
 */
internal val addContactButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.add_contact),
        modifier = Modifier.fillMaxWidth(),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.primary500,
        textAlign = TextAlign.Center
    )
}
