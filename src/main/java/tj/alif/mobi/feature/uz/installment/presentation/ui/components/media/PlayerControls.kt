/*
 * Draws a 60dp round tappable button that passes each tap to playClick and shows the icon drawable
 * only while playback is stopped.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun PlayerControls(
    playClick: () -> Unit,
    isVideoPlaying: Boolean = false,
    isSound: Boolean = false,
    icon:Int =R.drawable.ic_media_pause,
    soundClick: () -> Unit
) {
    // Clipping to CircleShape before clickable keeps the press ripple inside the circle.
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .clickable { playClick() },
        contentAlignment = Alignment.Center
    ) {

        // When isVideoPlaying is true, nothing is drawn, yet the Box still receives taps, so
        // playClick fires on an empty area.
        if (!isVideoPlaying) {
            Image(
                painter = painterResource(icon),
                contentDescription = "Play/Pause",
                modifier = Modifier.size(48.dp)
            )
        }
    }
}
