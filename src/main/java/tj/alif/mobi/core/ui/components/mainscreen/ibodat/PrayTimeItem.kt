/*
 * Draws one tappable prayer-time card in Compose: a fixed-width rounded row whose left column
 * stacks the title above the time and the remaining-time text, with an icon on the right. The
 * caller supplies all values and handles taps through onClick, and the function keeps no state.
 */
package tj.alif.mobi.core.ui.components.mainscreen.ibodat

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PrayTimeItem(
    title: String,
    prayTime: String,
    timeLeft: String,
    icon: Int,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the touch ripple stay inside the 16dp corners. Padding comes after width, so the 280dp
    // includes the 20dp start inset.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.primary400)
            .clickable(onClick = onClick)
            .width(280.dp)
            .padding(start = 20.dp)
            .setTag(tag = "PrayTime"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width is left after the spacer and icon, so
        // long text shrinks the column instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Spacer(Modifier.height(4.dp))
            // Bottom alignment sets the smaller remaining-time text on the baseline area of the
            // larger time text.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                Text(
                    text = prayTime,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.display3
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    modifier = Modifier.padding(bottom = 3.dp),
                    text = timeLeft,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body1
                )
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // icon is used as a drawable resource id, so it must point to a resource that
        // painterResource can load.
        Image(painter = painterResource(icon), contentDescription = "")
    }
}
