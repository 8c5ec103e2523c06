/*
 * Builds grey shimmer placeholders for the main screen: a balance bar, a bonus bar, a main card
 * and a row of three bottom items. The bars pass fixed sizes to ShimmerAnimation with the
 * RECTANGLE type and 16 dp rounded corners. MainBottomCardItemShimmer reuses MainBottomShimmer
 * three times, and MainBlockShimmer wraps mainBlockShimmerContent in a flat card.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Draws a 200 by 28 dp bar; the height argument of 28 matches the modifier's dp height, so change
 * both together.
 */
@Composable
fun BalanceShimmer() = ShimmerAnimation(
    type = ShimmerEffectType.RECTANGLE,
    modifier = Modifier
        .width(200.dp)
        .height(28.dp),
    height = 28,
    shape = RoundedCornerShape(16.dp)
)

/**
 * Draws a 70 by 17 dp bar; its height argument also matches the modifier height.
 */
@Composable
fun BonusShimmer() = ShimmerAnimation(
    type = ShimmerEffectType.RECTANGLE,
    modifier = Modifier
        .width(70.dp)
        .height(17.dp),
    height = 17,
    shape = RoundedCornerShape(16.dp)
)

@Composable
fun MainBlockShimmer() {
    // The box fills the width and centres its content, so the wrap-content card sits in the middle
    // rather than at the start.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The card takes its size from its content, keeps 16 dp of horizontal padding and has no
        // elevation.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
            elevation = 0.dp,
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500
        ) {
            mainBlockShimmerContent()
        }
    }
}

@Composable
fun MainBottomCardItemShimmer() {
    // The row is a fixed 328 dp wide: four 12 dp spacers and two 1 dp dividers take 50 dp, leaving
    // 278 dp for the three weighted shimmers, about 92.7 dp each.
    Row(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .width(328.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MainBottomShimmer(modifier = Modifier
            .weight(1f)
            .height(60.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // fillMaxHeight makes the divider take the row's full 60 dp height.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        MainBottomShimmer(modifier = Modifier
            .weight(1f)
            .height(60.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        MainBottomShimmer(modifier = Modifier
            .weight(1f)
            .height(60.dp)
        )
    }
}


/**
 * The caller's modifier is used as given, so the caller sets the width; the height argument stays
 * fixed at 60.
 */
@Composable
fun MainBottomShimmer(modifier: Modifier) {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = modifier,
        height = 60,
        shape = RoundedCornerShape(16.dp)
    )
}
