/*
 * Draws a fixed row made of a limit caption from a string resource, an 8dp gap and an info-circle
 * icon, all centred vertically. The row's content is held in one stored lambda, so every place
 * that uses it gets the same instance.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

/**
 * Holds the row's content as a val, so the lambda is built once and reused rather than created
 * again on each use.
 */
internal object ComposableSingletonsBuyCurrencyScreenBKt {
    /**
     * Takes no parameters, so the text and icon are always the same.
     */
    internal val lambda1: @Composable (() -> Unit) =
        {
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp, top = 4.dp + 4.dp, end = 8.dp, bottom = 4.dp + 4.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                androidx.compose.material.Text(
                    modifier = androidx.compose.ui.Modifier.wrapContentSize(),
                    text = androidx.compose.ui.res.stringResource(id = R.string.deposits_buy_currency_limit_text),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.former,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Start
                )
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                // The tint is Color.Unspecified, so the drawable keeps its own colors, and the
                // null contentDescription marks the icon as decorative for accessibility services.
                androidx.compose.material.Icon(
                    painter = androidx.compose.ui.res.painterResource(id = tj.alif.mobi.core.ui.R.drawable.ic_infocircle),
                    modifier = androidx.compose.ui.Modifier.wrapContentSize(),
                    contentDescription = null,
                    tint = androidx.compose.ui.graphics.Color.Unspecified
                )
            }
        }
}
