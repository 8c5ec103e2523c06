/*
 * Draws the video block of the main installment screen from InstallmentUiState. Nothing is drawn
 * when isAzo is true. Otherwise it chooses between a light-grey shimmer placeholder while
 * videoLoading is true and a player once videoData is present, with loading taking priority.
 * Unlike the FAQ version, each spacer sits inside its branch, so no gap is left when neither case
 * applies.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun MainVideoSection(uiState: State<InstallmentUiState>) {
    val videoData = uiState.value.videoData
    // When isAzo is true, nothing is emitted at all, including spacing.
    val isUserAzo = uiState.value.isAzo

    if (!isUserAzo) {
        when {
            // Checking loading first hides any earlier videoData until loading finishes.
            uiState.value.videoLoading -> {
                // The gap is 24dp above the placeholder but 36dp above the player, so the spacing
                // shifts when loading ends.
                Spacer(modifier = Modifier.size(24.dp))

                ShimmerEffectItem(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .aspectRatio(2f)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color.LightGray),
                )
            }

            // videoData is a local copy, which lets this null check smart-cast it for the property
            // reads below.
            videoData != null -> {
                Spacer(modifier = Modifier.size(36.dp))

                // Missing fields are replaced with empty strings before they reach the player.
                VideoPlayerContent(
                    title = videoData.title ?: "",
                    subtitle = videoData.subtitle ?: "",
                    videoUrl = videoData.videoURL ?: "",
                )
            }
        }
    }
}
