/*
 * Keeps one composable lambda that draws the down-arrow drawable, tinted with the theme's basic500
 * color.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

object ComposableSingletonsFilterItemKt {
    /**
     * Created once with the object, so every caller shares one instance; the painter and tint are
     * resolved each time it is composed.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = "arrowDownIcon",
            colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
        )
    }
}
