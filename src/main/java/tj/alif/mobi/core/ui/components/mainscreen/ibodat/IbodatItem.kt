/*
 * Draws a fixed-width rounded tile: a text column on the start side and a 104 dp network picture
 * on the end side. The whole tile calls click.
 */
package tj.alif.mobi.core.ui.components.mainscreen.ibodat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A tile of the prayer block beside PrayTimeItem: a title, a subtitle and a picture loaded from imageData (a URL).
 */
@Composable
fun IbodatItem(
    title: String,
    subtitle: String,
    imageData: String,
    click: () -> Unit
) {
    // Clip before background and clickable keeps the colour and the ripple inside the 16 dp
    // corners. Only start padding is set, so the picture reaches the top, bottom and end edges.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.primary400)
            .clickable(onClick = click)
            .width(280.dp)
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The texts take what is left of the 280 dp: 280 − 20 padding − 16 gap − 104 picture = 140
        // dp.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
            // A 4 dp gap separates the title from the subtitle.
            Spacer(Modifier.height(4.dp))
            Text(text = subtitle, color = AlifTheme.colors.basic300, style = AlifTheme.typography.body1)
        }
        // A 16 dp gap separates the texts from the picture.
        Spacer(modifier = Modifier.size(16.dp))
        // The title doubles as the picture's description.
        AsyncImage(model = imageData, contentDescription = title, modifier = Modifier.size(104.dp))
    }
}
