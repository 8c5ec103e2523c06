/*
 * Draws a fixed header for Ramadan time content: a decorative drawable across the full width at
 * 110dp tall, with a small rounded bar and a centered greeting stacked over it. The outer Box
 * overlays the column on the image, and both are aligned top-center. It takes no parameters, so
 * only the theme colors, typography and resources change what it shows.
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R

@Composable
fun RamadanTimeContentHeader() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // FillWidth scales the drawable to the full width and keeps its aspect ratio, so inside
        // the fixed 110dp height it may be cropped or leave empty space.
        Image(
            painterResource(R.drawable.ramadan_subtract),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            contentScale = ContentScale.FillWidth
        )
        // The column comes after the image, so it paints on top of it. The Text's fillMaxWidth
        // stretches the column to the Box's width.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(12.dp))

            // CircleShape rounds the corners by half the 5dp height, turning the 36dp bar into a
            // pill.
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .background(
                        AlifTheme.colors.surface300,
                        shape = CircleShape
                    )
            )

            // The text starts 12 + 5 + 40 = 57dp from the top, which is inside the 110dp image.
            Spacer(modifier = Modifier.height(40.dp))

            // fillMaxWidth together with TextAlign.Center keeps the greeting centered across the
            // whole header, even when it wraps onto several lines.
            Text(
                text = stringResource(R.string.ramadan_time_mubarak),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.primary500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )

        }
    }
}
