/*
 * Draws a 40dp circular placeholder avatar with an icon anchored at its bottom centre. Callers may
 * pass any drawable id to replace the default icon.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.annotation.DrawableRes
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

@Composable
fun EmptyAvatar(
    // default drawable resource id
    @DrawableRes icon: Int = 2131231702
) {
    // RoundedCornerShape(50) is a percentage of size, so on this square box it yields a full
    // circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                AlifTheme.colors.basic200,
                RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The icon is decorative, so it gets a null content description.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = AlifTheme.colors.former
        )
    }
}
