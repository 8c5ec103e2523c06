package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R

/**
 * Label of the error dialog's confirm button.
 */
internal val ErrorDialogConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.got_it),
        modifier = Modifier.wrapContentWidth(),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.subtitle2
    )
}
