/*
 * Holds one shared composable lambda that shows the localized error string as text, using the
 * theme's basic500 color and display4 style.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.alifservices.R

/**
 * As a top-level val, it is created once and shared by every caller.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.error),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.display4
    )
}
