/*
 * Draws a tappable card row with a title on the left and a 48 dp image on the right. The caller
 * sets the card's size and placement through modifier. The row clips to 8 dp corners, fills with
 * the background colour and takes clicks across its whole area. The text then takes whatever width
 * the padded image leaves.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RoundedItem(
    title: String,
    icon: Int,
    modifier: Modifier,
    background: Color = tj.alif.mobi.core.ui.theme.AlifTheme.colors.surface500,
    onClick: () -> Unit
) {
    // The order matters. Clipping comes before background so the fill is drawn inside the rounded
    // shape. Clickable comes after the clip, so the touch ripple stays within the corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // width(0.dp) with weight(1f) gives the text only the space left after the image box is
        // measured, so a long title wraps instead of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, end = 7.dp)
                .width(0.dp)
                .weight(1f),
            color = tj.alif.mobi.core.ui.theme.AlifTheme.colors.basic500,
            style = tj.alif.mobi.core.ui.theme.AlifTheme.typography.body1
        )

        Box(
            modifier = Modifier
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // icon must be a drawable resource id, because painterResource loads it. The null
            // contentDescription leaves the title as the only text for accessibility services.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }

    }

}
