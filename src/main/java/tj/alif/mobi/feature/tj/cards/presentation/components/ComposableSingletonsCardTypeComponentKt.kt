/*
 * Holds five shared composable lambdas that draw placeholder card visuals. Two of them take a
 * Boolean and draw only when it is true: they layer a looping Lottie loader over a tinted default
 * card image. The other three draw a card image with no loader. The vertical variants share a 230
 * by 186 dp image shifted 100 dp down inside 65 dp side padding, and the background variants use
 * 40 dp side padding with 16 dp rounded corners. Each lambda is a field of the object, so the same
 * instance is reused on every recomposition.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCardTypeComponentKt {

    /**
     * When the Boolean argument is false, the lambda emits nothing and the caller's slot shows no
     * placeholder at all.
     */
    internal val lambda_1: @Composable
        (isFrontCard: Boolean) -> Unit =
        {
            val isExpanded: Boolean = it
            if (isExpanded) {
                // Stacks the tinted card image and the loader in one centred Box, padded 60 dp on
                // top and 65 dp on each side by the two padding modifiers.
                Box(
                    Modifier
                        .padding(top = 60.dp)
                        .padding(horizontal = 65.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The composition loads from the raw resource and is remembered across
                    // recompositions, so the load does not start again each time this branch
                    // recomposes.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.circle_loader),
                    )
                    // With isPlaying true and Int.MAX_VALUE iterations, the loader keeps cycling
                    // for as long as this branch stays in composition.
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        isPlaying = true,
                        iterations = Int.MAX_VALUE,
                    )
                    // offset moves the drawn image 100 dp down without changing the space it takes
                    // in layout, so it can reach past the Box. The surface500 tint turns the card
                    // art into a single-colour silhouette under the loader.
                    Image(
                        painter = painterResource(R.drawable.ic_default_card_vertical),
                        contentDescription = null,
                        modifier = Modifier
                            .height(186.dp)
                            .width(230.dp)
                            .offset(y = 100.dp)
                            .aspectRatio(0.63013697f),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(AlifTheme.colors.surface500),
                    )
                    // Drawn after the image, so it sits on top of it. align(Center) centres the
                    // 100 dp loader on the Box's layout bounds, which the image's offset does not
                    // change.
                    LottieAnimation(
                        composition = composition,
                        progress = progress,
                        modifier = Modifier
                            .size(100.dp)
                            .align(Alignment.Center),
                    )
                }
            }
        }

    /**
     * Uses the same vertical card layout as lambda_1 but without the tint and the loader. It takes
     * no argument, so it always renders.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(top = 60.dp)
                .padding(horizontal = 65.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_default_card_vertical),
                contentDescription = null,
                modifier = Modifier
                    .height(186.dp)
                    .width(230.dp)
                    .offset(y = 100.dp)
                    .aspectRatio(0.63013697f),
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * Background-style counterpart of lambda_1 that also renders only for a true argument. It pads
     * 40 dp on the sides, 60 dp on top and 20 dp at the bottom, and it clips the tinted image to
     * 16 dp corners instead of fixing its size.
     */
    internal val lambda_3: @Composable
        (isFrontCard: Boolean) -> Unit =
        {
            val isExpanded: Boolean = it
            if (isExpanded) {
                Box(
                    Modifier
                        .padding(start = 40.dp, top = 60.dp, end = 40.dp, bottom = 20.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.circle_loader),
                    )
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        isPlaying = true,
                        iterations = Int.MAX_VALUE,
                    )
                    // No size modifier is given, so the image is measured from the drawable's own
                    // size within the padded Box.
                    Image(
                        painter = painterResource(R.drawable.ic_default_card_background),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp)),
                        colorFilter = ColorFilter.tint(AlifTheme.colors.surface500),
                    )
                    LottieAnimation(
                        composition = composition,
                        progress = progress,
                        modifier = Modifier
                            .size(100.dp)
                            .align(Alignment.Center),
                    )
                }
            }
        }

    /**
     * Padding comes before clip, so the 16 dp rounded corners cut the image itself and not the
     * padded area around it.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_default_card_background),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 40.dp, top = 60.dp, end = 40.dp, bottom = 20.dp)
                .clip(RoundedCornerShape(16.dp)),
        )
    }

    @JvmField
    internal val lambda_5: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = 65.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_visa_platinum_full),
                contentDescription = null,
                modifier = Modifier
                    .height(186.dp)
                    .width(230.dp)
                    .offset(y = 100.dp)
                    .aspectRatio(0.63013697f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
