/*
 * Holds three composable lambdas that callers can pass as content slots: two emit no UI, and one
 * shows the localized error text in the theme's display4 style and basic500 color.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

object ComposableSingletonsCreditsPayByAccountKt {
    /**
     * Renders nothing, so a slot given this lambda stays empty.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.error),
            style = AlifTheme.typography.display4,
            color = AlifTheme.colors.basic500,
        )
    }
}
