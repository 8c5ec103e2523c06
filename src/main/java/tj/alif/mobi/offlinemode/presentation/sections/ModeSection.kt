/*
 * Renders a full-width rounded card that opens the QR screen when tapped, showing a circular QR
 * icon next to a localized title. Navigation goes through the passed DestinationsNavigator by a
 * raw route string rather than a destination object, so the string must match a route registered
 * in the navigation graph. Colors and typography come from AlifTheme.
 */
package tj.alif.mobi.offlinemode.presentation.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.offlinemode.R

@Composable
fun ModeSection(
    navigation: DestinationsNavigator,
) {
    // Modifier order matters here: clipping before clickable confines the ripple to the rounded
    // shape, and padding applied last insets the row without shrinking the tap area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                navigation.navigate("my_qr_screen")
            }
            .background(AlifTheme.colors.surface500)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Clipping, then background, then padding gives a 48dp circle with the tinted icon
            // inset 10dp on each side, so the drawn glyph is 28dp wide.
            Image(
                painter = painterResource(R.drawable.ic_qr_white),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(AlifTheme.colors.primary400)
                    .padding(10.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )

            Spacer(modifier = Modifier.width(15.dp))

            // fillMaxWidth makes the text take the remaining row width, and start alignment keeps
            // the title next to the icon.
            Text(
                text = stringResource(R.string.my_qr_title),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.title2
            )
        }
    }
}
