package tj.alif.mobi.core.ui.theme

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import tj.alif.mobi.core.ui.R

/** Icons of the UZ design system that the screens name by role. */
object AlifIcon {
    val ic_arrow_back_red = R.drawable.ic_arrow_back_red
    val ic_arrow_forward_red = R.drawable.ic_arrow_forward_red
}

/** Text and icons of the third level: titles and back arrows on the plain background. */
val AlifColors.contentTertiary: Color get() = basic500

/** Headings on the plain background. */
val AlifColors.headline: Color get() = basic500

/** A loading placeholder: while [visible], the content is covered by a plain surface. */
fun Modifier.skeleton(visible: Boolean): Modifier = composed {
    if (visible) background(AlifTheme.colors.surface400) else this
}

/** A Lottie animation from a raw resource, tinted in one colour. */
@Composable
fun LottieImage(modifier: Modifier = Modifier, @RawRes animResId: Int, tintColor: Color) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animResId))
    val tint = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.COLOR, tintColor.toArgb(), "**")
    )
    LottieAnimation(composition = composition, modifier = modifier, dynamicProperties = tint)
}

/** An icon of the design system: a drawable tinted in one colour. */
@Composable
fun Icon(@DrawableRes icon: Int, color: Color, modifier: Modifier = Modifier) {
    androidx.compose.material.Icon(painterResource(icon), contentDescription = null, modifier = modifier, tint = color)
}
