/*
 * Draws one full-width row for a single prayer: the name on the left, a dashed filler that takes
 * all leftover width, then the time and a bell icon. The bell's drawable comes from isPushEnabled,
 * and taps are reported through onPushClick. The row holds no state of its own, so the caller must
 * change isPushEnabled for the icon to switch.
 */
package tj.alif.mobi.praytime.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.R

@Composable
fun PrayTimeItem(
    name: String,
    time: String,
    isPushEnabled: Boolean,
    onPushClick:()->Unit
) {
    // Top alignment makes the name and the time start at the same top edge, even though they use
    // different text styles.
    Row (
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = name,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )

        // Dashed filler between the name and the time
        DashedLines(Modifier.weight(1f))

        // Placed after the weighted filler, so the time sits against the right padding.
        Text(
            text = time,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Clipping before clickable keeps the press ripple inside the circle.
        Image(
            painter = painterResource(
                id = if(isPushEnabled) R.drawable.bell_on else R.drawable.bell_off
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onPushClick)
        )
    }
}
