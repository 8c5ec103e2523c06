/*
 * Holds one composable lambda as a JVM static field that draws the back-arrow drawable clipped to
 * a circle.
 */
package tj.alif.mobi.favorites.presentation.screens.addToFavorite

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.feature.tj.favorites.R

object `ComposableSingletons$AddToFavoriteScreenKt` {
    /**
     * Color.Unspecified leaves the drawable's own colors untinted, and a null contentDescription
     * gives the icon no accessibility label of its own.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clip(CircleShape),
            tint = Color.Unspecified,
        )
    }
}
