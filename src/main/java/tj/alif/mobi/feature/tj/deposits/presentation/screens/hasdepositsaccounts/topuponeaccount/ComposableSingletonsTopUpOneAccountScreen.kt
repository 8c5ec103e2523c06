/*
 * Defines a parameterless composable that renders the localized error string in the theme's
 * basic500 color and display4 style.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

/**
 * A top-level value, so every use shares one lambda instance.
 */
internal val lambda1: @Composable () -> Unit = {
val stringResource = stringResource(R.string.error)
Text(
    text = stringResource,
    color = AlifTheme.colors.basic500,
    style = AlifTheme.typography.display4
)
}
