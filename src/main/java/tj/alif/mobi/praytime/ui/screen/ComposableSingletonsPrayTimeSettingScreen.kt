/*
 * Supplies two fixed composable lambdas: a localized title and a back arrow, both colored basic500
 * from the theme.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.R

/**
 * Uses the same color and subtitle1 style as the city screen title, and only the string resource
 * differs.
 */
internal val settingScreenTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.namaz_time),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
}
/**
 * Unlike the city screen's back arrow, this uses Icon with tint instead of Image with a
 * ColorFilter, and the null contentDescription keeps it unannounced.
 */
internal val settingScreenBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        tint = AlifTheme.colors.basic500
    )
}
