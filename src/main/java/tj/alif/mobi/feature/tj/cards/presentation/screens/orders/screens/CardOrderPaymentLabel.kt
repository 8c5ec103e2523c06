/*
 * Keeps the payment label as a composable lambda with a RowScope receiver, so it fits only row
 * content slots; it shows the localized payment string in subtitle2 type and surface500 color.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

internal val cardOrderPaymentLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.payment),
            style = AlifTheme.typography.subtitle2,
            color = AlifTheme.colors.surface500
        )
    }
