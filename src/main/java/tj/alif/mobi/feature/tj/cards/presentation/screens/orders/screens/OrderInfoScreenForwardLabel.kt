package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * Row-scoped "forward" label, styled identically to the one in orderOtpScreenForwardLabel; change
 * both to keep them matching.
 */
internal val orderInfoScreenForwardLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.forward),
            style = AlifTheme.typography.subtitle2,
            color = AlifTheme.colors.surface500
        )
    }
