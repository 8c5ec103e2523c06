/*
 * Holds two fixed composable lambdas: a localized title text and a back arrow image. Both draw in
 * the theme's basic500 color so they match each other.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.R

/**
 * stringResource resolves the text during composition, so it follows the app's current locale, and
 * subtitle1 sets its typography.
 */
internal val cityScreenTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.city),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
}
/**
 * This is an Image rather than an Icon, so its tint comes from a ColorFilter, and the null
 * contentDescription leaves it unlabeled for accessibility services.
 */
internal val cityScreenBackIcon: @Composable () -> Unit = {
    Image(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
    )
}
