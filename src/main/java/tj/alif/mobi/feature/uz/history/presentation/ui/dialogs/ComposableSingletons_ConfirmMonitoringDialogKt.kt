/*
 * Holds a single shared composable lambda that draws the cancel label as themed text, for any slot
 * that takes RowScope content.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

/**
 * As a top-level value, the same lambda instance is reused on every recomposition. The label is
 * read from resources during composition, so it follows the current locale. The wrapContentWidth
 * modifier keeps the text at its own measured width.
 */
internal val confirmMonitoringDialogLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        modifier = Modifier.wrapContentWidth(),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.subtitle3
    )
}
