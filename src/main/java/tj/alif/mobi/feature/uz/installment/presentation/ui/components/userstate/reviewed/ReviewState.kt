/*
 * Shows a fixed card telling the user their data is under review: a title, a looping clock
 * animation and a centred two-line explanation, all on a pale full-width background. ReviewState
 * takes no parameters and reads no state, so it always renders the same content.
 * ClockAnimationSection is private and is used only inside it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.reviewed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * Plays the clock animation with no size of its own; fillMaxSize makes it take whatever bounds the
 * caller's container gives it.
 */
@Composable
private fun ClockAnimationSection() {
    // rememberLottieComposition loads the raw resource asynchronously, so composition stays null
    // until parsing finishes and the first frames may be empty.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.clock_loading_animation),
    )

    // isPlaying together with IterateForever keeps the clock looping for as long as this
    // composable stays in composition.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.fillMaxSize(),
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )
}

@Composable
fun ReviewState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.backgroundPale),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes after fillMaxWidth, so the card is inset 16dp from each edge of the full
        // width. Zero elevation keeps it flat against the pale background.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    stringResource(R.string.uz_id_under_review),
                    style = AlifTheme.typography.displaySmallMedium,
                    color = AlifTheme.colors.basic500,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The fixed 120dp box sets the animation's size, because ClockAnimationSection
                // fills its parent.
                Box(
                    modifier = Modifier.size(120.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ClockAnimationSection()
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The two string resources are joined with an explicit newline, so the second
                // sentence always starts on its own centred line.
                Text(
                    buildAnnotatedString {
                        append(stringResource(R.string.uz_found_violations_under_review_v1))
                        append("\n")
                        append(stringResource(R.string.uz_found_violations_under_review_v2))
                    },
                    style = AlifTheme.typography.compactMedium,
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
