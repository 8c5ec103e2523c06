/*
 * Draws a placeholder avatar: a 40 dp circle in the theme's basic200 colour, with an icon pinned
 * to its bottom edge.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R

@Composable
fun EmptyAvatar(
    icon: Int = R.drawable.ic_empty_avatar
) {
    // RoundedCornerShape(50) means 50 percent of the size, so the 40 dp square becomes a circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = AlifTheme.colors.basic200,
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // A null description keeps this decorative icon out of screen-reader output; it is tinted
        // with the theme's former colour.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AlifTheme.colors.former
        )
    }
}
