/*
 * Draws a 40dp circular placeholder avatar: a basic200-filled circle holding an icon tinted
 * former, which is ic_empty_avatar unless the caller passes another drawable.
 */
package tj.alif.mobi.presentation.component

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
import tj.alif.mobi.profile.R

@Composable
fun EmptyAvatar(
    icon: Int = R.drawable.ic_empty_avatar
) {
    // RoundedCornerShape(50) means a 50 percent corner radius, which turns the square box into a
    // circle. BottomCenter sets the icon's base on the circle's lower edge.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = AlifTheme.colors.basic200,
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AlifTheme.colors.former,
        )
    }
}
