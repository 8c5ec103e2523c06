/*
 * Builds the static top part of the offline-mode screen: a full-width column stacks a tinted
 * no-connection image and three localized texts, centered horizontally. All colors and typography
 * come from AlifTheme, so the section follows the app theme. It takes no parameters and holds no
 * state.
 */
package tj.alif.mobi.offlinemode.presentation.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.offlinemode.R
import tj.alif.mobi.offlinemode.presentation.components.OfflineModeText

@Composable
fun HeaderSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 16dp gap sits above the image, separating it from whatever is placed above the
        // section.
        Spacer(modifier = Modifier.height(16.dp))

        // A null content description marks the image as decorative, so accessibility services skip
        // it; the tint recolors the drawable with the theme's surface300 color.
        Image(
            painter = painterResource(R.drawable.ic_no_connection_to_internet),
            contentDescription = null,
            modifier = Modifier
                .height(85.dp)
                .width(100.dp),
            colorFilter = ColorFilter.tint(AlifTheme.colors.surface300)
        )

        OfflineModeText(
            16.dp,
            stringResource(id = R.string.offline_mode_title),
            AlifTheme.typography.title1,
            AlifTheme.colors.basic500
        )

        OfflineModeText(
            6.dp,
            stringResource(id = R.string.offline_mode_info_text),
            AlifTheme.typography.subtitle3,
            AlifTheme.colors.basic300
        )

        // Only this text passes an explicit start alignment; the two calls above leave alignment
        // to OfflineModeText.
        OfflineModeText(
            44.dp,
            stringResource(id = R.string.offline_mode_funkstions),
            AlifTheme.typography.subtitle2,
            AlifTheme.colors.basic300,
            TextAlign.Start
        )
    }
}
