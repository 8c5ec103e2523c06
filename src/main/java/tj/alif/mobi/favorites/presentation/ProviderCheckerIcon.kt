/*
 * Draws a fixed drawable as an icon clipped to a circle, with no content description.
 */
package tj.alif.mobi.favorites.presentation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.feature.tj.favorites.R

@Composable
fun ProviderCheckerIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape),
        tint = Color.Unspecified
    )
}
