/*
 * Holds one stored composable lambda for MyHomeFavoriteItem that draws the more icon from the core
 * UI resources.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.core.ui.R

// Shared composable lambdas used by MyHomeFavoriteItem.
object `ComposableSingletons$MyHomeFavoriteItemKt` {
    /**
     * No tint is applied, and "moreIcon" is the text accessibility services read for it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_more_android),
            contentDescription = "moreIcon",
        )
    }
}
