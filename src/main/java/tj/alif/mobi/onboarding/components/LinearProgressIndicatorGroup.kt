/*
 * Draws stepCount equal bars as a timed step indicator that advances by itself. Bars before the
 * displayed step are full, bars after it are empty, and the displayed bar shows the animated
 * value. A coroutine fills each bar linearly over stepDuration milliseconds, then resets the
 * animation, advances the internal step and reports it through onStepChanged. After the last bar
 * it calls onComplete instead.
 */
package tj.alif.mobi.onboarding.components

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
    onStepChanged: (step: Int) -> Unit,
    onComplete: () -> Unit
) {
    // Keyed on currentStep, so a new step from the caller starts its bar empty instead of keeping
    // the old fill.
    val progress = remember(currentStep) { Animatable(0f) }
    // Kept apart from currentStep so the coroutine can move the highlighted bar forward without
    // waiting for the caller.
    val currentStepValue = remember(currentStep) {
        mutableIntStateOf(currentStep)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // For example, stepCount 4 with step 1 displayed gives a full bar, an animated bar, then
        // two empty bars.
        repeat(stepCount) { index ->
            LinearProgressIndicator(
                progress = if (index == currentStepValue.intValue) {
                    progress.value
                } else if (index > currentStepValue.intValue) {
                    0f
                } else {
                    1f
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
    // Restarts whenever currentStep changes. With stepCount 3 and currentStep 0, the loop runs
    // three times: it reports steps 1 and 2, then calls onComplete.
    LaunchedEffect(currentStep) {
        for (i in currentStep until stepCount) {
            // Animate only the remaining part of the step so a resumed step keeps its total duration
            progress.animateTo(
                1f,
                tween(
                    ((1f - progress.value) * stepDuration).toInt(),
                    easing = LinearEasing
                )
            )
            // True while another bar follows the displayed one, that is, while the displayed index
            // is below stepCount - 1.
            if (currentStepValue.intValue + 1 <= stepCount - 1) {
                progress.snapTo(0f)
                currentStepValue.intValue += 1
                onStepChanged(currentStepValue.intValue)
            } else {
                onComplete()
            }
        }
    }
}
