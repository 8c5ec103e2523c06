/*
 * Draws the payment result icon as a rounded backdrop with an image centred in it. The backdrop's
 * size comes from iconSize and the image's size from iconSize1, each read through its own helper,
 * so the two can follow separate states.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun AnimatedVisibilityScope.PaymentResultIcon(
    iconSize: State<Dp>,
    icon: Int,
    iconSize1: State<Dp>,
) {

    // Clip comes before background, so the fill is cut to the shape; a 100.dp corner radius turns
    // any square box up to 200.dp into a full circle.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(100.dp))
            .background(AlifTheme.colors.former)
            .size(
                iconSize.iconSizeOf()
            ),
        contentAlignment = Alignment.Center
    ) {
        // With a null content description, accessibility services skip the image.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize1.imageSizeOf())
        )
    }
}
