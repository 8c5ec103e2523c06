/*
 * Plays a Lottie animation from a raw resource in Compose, passing the modifier, iteration count
 * and play state straight to LottieAnimation.
 */
package tj.alif.mobi.core.ui.components.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Stays paused unless the caller passes isPlaying = true; it loops forever by default.
 */
@Composable
fun LottieAnimationSection(
    modifier: Modifier = Modifier,
    resId: Int,
    iterations: Int = LottieConstants.IterateForever,
    isPlaying: Boolean = false
) {
    // The remembered composition loads asynchronously, so value starts null and nothing is drawn
    // until loading finishes.
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resId)).value,
        modifier = modifier,
        iterations = iterations,
        isPlaying = isPlaying,
    )
}
