/*
 * Draws the video block of the FAQ screen from FaqUiState. While videoLoading is true it shows a
 * shimmer placeholder, and otherwise it shows a player once videoData exists. Loading is checked
 * first, so any existing videoData stays hidden until loading ends. If neither case applies, only
 * the leading spacer is emitted.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FaqUiState

@Composable
fun FaqVideoSection(uiState: State<FaqUiState>) {
    // Copying videoData into a local lets the null check in the when branch smart-cast it, which a
    // read through uiState.value would not allow.
    val videoData = uiState.value.videoData

    // This spacer sits outside the when, so the 16dp gap appears even when no video block follows.
    Spacer(modifier = Modifier.size(16.dp))

    when {
        uiState.value.videoLoading -> {
            // aspectRatio(2f) makes the placeholder half as tall as it is wide. For example, a
            // 360dp parent minus 32dp of padding gives 328dp by 164dp.
            ShimmerEffectItem(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.surface300),
            )
        }

        // Null title, subtitle or URL fields reach VideoPlayerContent as empty strings.
        videoData != null -> {
            VideoPlayerContent(
                title = videoData.title ?: "",
                subtitle = videoData.subtitle ?: "",
                videoUrl = videoData.videoURL ?: "",
            )
        }
    }
}
