/*
 * Holds composable lambdas as fixed values. Two draw nothing, two draw a filled back-arrow icon
 * tinted with the theme's basic500 color, and one wraps an arrow in an icon button whose click
 * handler is empty.
 */
package tj.alif.mobi.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shared composable lambdas used by the basic app bar.
internal object BasicAppBarKt {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    internal val lambda3: @Composable () -> Unit = {}

    internal val lambda4: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    /**
     * Uses lambda4 as the button content, so its arrow looks the same as lambda2's.
     */
    internal val lambda5: @Composable () -> Unit = {
        IconButton(
            onClick = { },
            content = lambda4
        )
    }
}
