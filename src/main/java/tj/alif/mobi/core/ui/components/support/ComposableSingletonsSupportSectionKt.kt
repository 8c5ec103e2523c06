/*
 * Holds three reusable composable row-content lambdas, for phone, chat and Telegram. Each draws a
 * 24 dp icon tinted with the theme's former color. Because each is a top-level value, it is
 * created once, and the same instance is shared wherever it is passed.
 */
package tj.alif.mobi.core.ui.components.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A null content description marks the icon as decorative for accessibility.
 */
@Suppress("ktlint")
internal val lambda1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_phone),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AlifTheme.colors.former
    )
}

@Suppress("ktlint")
internal val lambda2: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chat),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AlifTheme.colors.former
    )
}

@Suppress("ktlint")
internal val lambda3: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_telegram_last),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AlifTheme.colors.former
    )
}
