/*
 * Draws stepCount thin progress bars in a row and fills them one after another. Bars before the
 * active index are full, bars after it are empty, and the active bar follows an Animatable. A
 * launched effect keyed on currentStep fills the active bar, resets it and moves the local index
 * forward, reporting each move through onStepChanged. After the last bar fills, it calls
 * onComplete instead.
 */
package tj.alif.mobi.core.ui.components.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgressIndicatorGroup(
    modifier: Modifier = Modifier,
    stepCount: Int,
    stepDuration: Int,
    unSelectedColor: Color,
    selectedColor: Color,
    currentStep: Int,
    onStepChanged: (Int) -> Unit,
    onComplete: () -> Unit,
) {
    // Keyed on currentStep, so a new step from the caller starts a fresh animatable at 0.
    val progress = remember(currentStep) { Animatable(0f) }
    // Local copy of the step index, which the effect advances without waiting for the caller.
    val state = remember(currentStep) { mutableIntStateOf(currentStep) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0..<stepCount) {
            LinearProgressIndicator(
                progress = when {
                    i == state.intValue -> progress.value
                    i > state.intValue -> 0f
                    else -> 1f
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .weight(1f)
                    .height(5.dp),
                color = selectedColor,
                backgroundColor = unSelectedColor
            )
        }
    }

    // Fills each remaining step in turn; the animation resumes from the current progress value.
    LaunchedEffect(currentStep) {
        for (i in currentStep..<stepCount) {
            // The duration scales with the unfilled fraction: with stepDuration 3000 and progress
            // 0.5, the tween runs 1500 ms.
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween((1 - progress.value).times(stepDuration).toInt(), easing = LinearEasing)
            )
            // With stepCount 3 and state 2, the test is 3 <= 2, which is false, so onComplete
            // runs.
            if (state.intValue + 1 <= stepCount - 1) {
                progress.snapTo(0f)
                state.intValue += 1
                onStepChanged(state.intValue)
            } else {
                onComplete()
            }
        }
    }
}
