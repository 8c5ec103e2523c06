/*
 * Paints a moving white highlight over a placeholder block. An endless animation drives one float,
 * and every new value of that float rebuilds a short diagonal gradient at a new position.
 */
package tj.alif.mobi.core.ui.components.shimmereffect

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A placeholder block: the caller's modifier gives its size, shape and base colour; a light band
 * sweeps over it while content loads.
 */
@Composable
fun ShimmerEffectItem(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    // Because the repeat mode is Reverse, the value runs from 0 to 1000 in 800 ms and then back
    // again, so one sweep there and back takes 1600 ms.
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The gradient spans a 200 px diagonal that ends at (offset, offset). At offset 500 it runs
    // from (300,300) to (500,500) and is brightest halfway, at (400,400).
    val brush = Brush.linearGradient(
        colors = listOf(
            Color.White.copy(alpha = 0.0f),
            Color.White.copy(alpha = 0.5f),
            Color.White.copy(alpha = 0.0f)
        ),
        start = Offset(offset.value - 200f, offset.value - 200f),
        end = Offset(offset.value, offset.value)
    )
    // The brush is drawn after the caller's modifier, so the band lies over any background that
    // modifier already sets.
    Box(modifier = modifier.background(brush))
}
