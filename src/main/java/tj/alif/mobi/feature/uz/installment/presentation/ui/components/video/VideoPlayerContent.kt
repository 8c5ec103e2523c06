/*
 * Renders a left-aligned column with a title, a subtitle and a video player stacked from the top,
 * inset 16 dp on each side. The parameters pass straight through: the two strings become text and
 * the URL goes to VideoPlayer, which handles playback.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.media.VideoPlayer

@Composable
fun VideoPlayerContent(
    title: String,
    subtitle: String,
    videoUrl: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )
        // The small 4 dp gap keeps the title and subtitle together as one group, while the larger
        // 12 dp gap below separates the text from the player.
        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = subtitle,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.size(12.dp))

        VideoPlayer(url = videoUrl)
    }
}
