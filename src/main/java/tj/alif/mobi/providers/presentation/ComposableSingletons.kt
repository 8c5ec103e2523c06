/*
 * Holds a shared composable lambda that draws the back drawable as an icon clipped to a circle.
 */
package tj.alif.mobi.providers.presentation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R

internal object ComposableSingletons {
    /**
     * Color.Unspecified keeps the drawable's own colors, and a null contentDescription makes
     * accessibility services skip the icon.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clip(CircleShape),
            tint = Color.Unspecified
        )
    }
}
