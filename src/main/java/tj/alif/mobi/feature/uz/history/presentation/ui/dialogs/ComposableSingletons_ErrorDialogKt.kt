/*
 * Holds a single shared composable lambda that draws the got-it label as themed text, for any slot
 * that takes RowScope content.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

/**
 * This uses the Material Text with subtitle2 style and the primary500 color. The label is resolved
 * from resources on each composition. The wrapContentWidth modifier lets the text keep its own
 * measured width even when the row imposes a larger minimum width.
 */
internal val errorDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.got_it),
        modifier = Modifier.wrapContentWidth(),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.subtitle2
    )
}
