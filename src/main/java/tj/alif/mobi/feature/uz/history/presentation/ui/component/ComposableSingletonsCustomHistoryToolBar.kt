/*
 * Holds one stored composable that draws the filled back-arrow icon, tinted with the theme's
 * basic500 color.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

object ComposableSingletonsCustomHistoryToolBarKt {
    /**
     * The tint is read from AlifTheme when the lambda is composed, so it follows the current
     * theme.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Arrow Back",
            tint = AlifTheme.colors.basic500,
        )
    }
}
