/*
 * Plays a Lottie animation from a raw resource in an endless loop. rememberLottieComposition loads
 * it and gives null until the load is done; LottieAnimation receives that value on every
 * recomposition.
 */
package tj.alif.mobi.core.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Plays the Lottie animation of the raw resource [resId] without end. */
@Composable
fun LottieAnimationSection(modifier: Modifier = Modifier, resId: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    LottieAnimation(composition = composition, modifier = modifier, iterations = LottieConstants.IterateForever)
}
