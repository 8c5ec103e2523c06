/*
 * Holds one shared composable lambda that draws this module's delete drawable, tinted with the
 * theme's basic300 colour.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R

internal object `ComposableSingletons$RecentSearchItemKt` {
    /**
     * ColorFilter.tint uses the default SrcIn blend, so basic300 replaces the drawable's own
     * colours on every visible pixel.
     */
    @Suppress("ktlint", "detekt")
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = "",
                colorFilter =
                    ColorFilter
                        .tint(
                            color = AlifTheme.colors.basic300,
                        ),
            )
        }
}
