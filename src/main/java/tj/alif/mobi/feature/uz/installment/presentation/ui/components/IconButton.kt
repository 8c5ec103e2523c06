/*
 * Draws a full-width, rounded, clickable row with a label on the left and a small tinted icon on
 * the right. By default it shows a right-arrow icon on a surface background. The label and the
 * icon share one colour, so they always match.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    bgColor: Color = AlifTheme.colors.surface500,
    @DrawableRes icon: Int = R.drawable.ic_arrow_right_primary,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the touch ripple inside the 16 dp rounded corners, and the
    // background drawn after the clip fills only the rounded shape. Padding comes last, so it lies
    // inside the tappable, coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .background(bgColor)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A weight of 1 with fill lets the label take all the width left after the spacer and
        // icon, which pushes the icon to the right edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f, true),
            color = color,
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.size(8.dp))
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
    }
}
