/*
 * Draws animated loading placeholders. ShimmerAnimation runs an endless transition that moves a
 * float from 0 to 1000 and back. It builds a three-shade gradient whose end point follows that
 * float, then hands the brush to the placeholder chosen by ShimmerEffectType. Each placeholder
 * paints the brush over a Spacer inside a Card, using the height parameter as dp. Reading the
 * animated value during composition rebuilds the brush on every frame, which makes the highlight
 * sweep.
 */
package tj.alif.mobi.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
 * The outer shades are light gray at 0.9 alpha and the middle one at 0.2, so the fainter middle
 * band reads as a highlight moving along the gradient.
 */
private val ShimmerColorShades = listOf(
    Color.LightGray.copy(0.9f),
    Color.LightGray.copy(0.2f),
    Color.LightGray.copy(0.9f)
)

@Composable
fun CardShimmerPlaceHolder(brush: Brush, height: Float = 100f) {

    val cardShape = RoundedCornerShape(8.dp)

    // The 8dp padding leaves a gap around each card, so stacked placeholders stay apart.
    Card(
        modifier = Modifier.padding(8.dp),
        shape = cardShape
    ) {
        // The width fills the parent and the height is the parameter in dp, so the default 100f
        // gives a 100.dp bar.
        Spacer(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(height.dp)
                .background(brush = brush)
        )
    }
}

@Composable
fun CircleShimmerPlaceHolder(brush: Brush, height: Float = 110f) {
    val cardShape = RoundedCornerShape(50)  // custom value for circular shape
    // Width and height both come from height, so the 50% corners of the square become a full
    // circle, for example 110.dp across.
    Card(
        modifier = Modifier
            .size(height.dp)
            .clip(cardShape)
            .background(AlifTheme.colors.surface400), elevation = 0.dp
    ) {
        // The surface color is drawn first, so it shows through where the gradient is translucent.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .clip(cardShape)
                .background(AlifTheme.colors.surface400)
                .background(brush = brush)
        )
    }
}

@Composable
fun ShimmerAnimation(effectType: ShimmerEffectType, height: Float = 100f) {
    val transition = rememberInfiniteTransition()
    // Because the repeat mode is Reverse, the value rises over 800 ms and falls over 800 ms, a
    // 1600 ms cycle.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The gradient runs diagonally from (10,10) to (v,v) pixels, so at v = 500 the shades spread
    // across that diagonal.
    val brush = Brush.linearGradient(
        colors = ShimmerColorShades,
        start = Offset(10f, 10f),
        end = Offset(translateAnim.value, translateAnim.value)
    )

    // Height is always passed on, so ShimmerAnimation's 100f replaces each placeholder's own
    // default, even the circle's 110f.
    when(effectType) {
        ShimmerEffectType.RECTANGLE -> CardShimmerPlaceHolder(brush, height)
        ShimmerEffectType.CIRCLE -> CircleShimmerPlaceHolder(brush, height)
        ShimmerEffectType.HORIZONTAL -> throw NotImplementedError()
        ShimmerEffectType.TEXTFIELD -> TextFiledShimmerPlaceHolder(brush, height)
        ShimmerEffectType.SQUARE -> CardShimmerPlaceHolder(brush, height)
    }
}


@Composable
fun TextFiledShimmerPlaceHolder(brush: Brush, height: Float = 20f) {
    Card(
        modifier = Modifier.background(AlifTheme.colors.surface400)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface400)
                .height(height.dp)
                .background(brush = brush)
        )
    }
}
