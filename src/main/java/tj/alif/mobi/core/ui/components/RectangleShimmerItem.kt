/*
 * Draws loading placeholders filled with an animated light-gray gradient. ShimmerAnimation runs an
 * infinite transition, builds a linear gradient brush from its current value, and hands that brush
 * to one placeholder chosen by ShimmerEffectType. The placeholder composables only paint the brush
 * as a background over a fixed size and shape. The brush is rebuilt whenever the animated value
 * changes, so the placeholder shows a moving band.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Translucent middle stop between two denser ends, so a lighter band travels along the diagonal as
 * the gradient's end point moves.
 */
private val ShimmerColorShades = listOf(
    Color.LightGray.copy(0.9f),
    Color.LightGray.copy(0.2f),
    Color.LightGray.copy(0.9f)
)

@Composable
fun CardShimmerPlaceHolder(
    brush: Brush,
    modifier: Modifier = Modifier,
    height: Int = 100,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp)
) {
    // The Card's shape clips the Spacer, so the gradient takes the given rounded corners; height
    // is read as dp.
    Card(modifier = modifier, shape = shape) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
                .background(brush)
        )
    }
}

@Composable
fun CircleShimmerPlaceHolder(
    brush: Brush,
    height: Int = 110
) {
    // RoundedCornerShape(50) is 50 percent corners, and size() makes the box square, so the clip
    // is a circle of diameter height dp.
    val cardModifier = Modifier
        .size(height.dp)
        .clip(RoundedCornerShape(50))
        .background(AlifTheme.colors.surface400)
    Card(
        modifier = cardModifier,
        elevation = 0.dp
    ) {
        // The surface colour is painted first so translucent parts of the gradient show it rather
        // than whatever lies behind.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(50))
                .background(AlifTheme.colors.surface400)
                .background(brush)
        )
    }
}

@Composable
fun ShimmerAnimation(
    type: ShimmerEffectType,
    modifier: Modifier = Modifier,
    height: Int = 100,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp)
) {
    // Moves the gradient end point back and forth to produce the shimmer sweep
    val transition = rememberInfiniteTransition()
    // Runs 0 to 1000 over 800 ms, then back again. At 500, the gradient runs from (10,10) to
    // (500,500) px.
    val shimmerOffset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = FastOutSlowInEasing
            ),
            RepeatMode.Reverse
        )
    )
    val brush = Brush.linearGradient(
        colors = ShimmerColorShades,
        start = Offset(10f, 10f),
        end = Offset(shimmerOffset.value, shimmerOffset.value)
    )

    // Only RECTANGLE forwards the caller's modifier and shape, and only RECTANGLE and CIRCLE
    // forward height. SQUARE always uses 100 dp and 8 dp corners; TEXT and TEXTFIELD are fixed at
    // 20 dp.
    when (type) {
        ShimmerEffectType.SQUARE -> CardShimmerPlaceHolder(brush)
        ShimmerEffectType.HORIZONTAL -> TODO()
        ShimmerEffectType.CIRCLE -> CircleShimmerPlaceHolder(brush, height)
        ShimmerEffectType.TEXT -> TextShimmerPlaceHolder(brush)
        ShimmerEffectType.TEXTFIELD -> TextFiledShimmerPlaceHolder(brush)
        ShimmerEffectType.RECTANGLE -> CardShimmerPlaceHolder(brush, modifier, height, shape)
    }
}

@Composable
fun TextFiledShimmerPlaceHolder(brush: Brush) {
    // Padding comes before background, so the 8 dp margin stays unpainted outside the surface
    // colour.
    val cardModifier = Modifier
        .padding(8.dp)
        .background(AlifTheme.colors.surface400)
    Card(
        modifier = cardModifier,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface400)
                .height(20.dp)
                .background(brush)
        )
    }
}

@Composable
fun TextShimmerPlaceHolder(brush: Brush) {
    // Same painting as the text-field placeholder but without the Card or its padding.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface400)
            .height(20.dp)
            .background(brush)
    )
}
