/*
 * Loading placeholders for a main screen, built from rectangular ShimmerAnimation blocks.
 * MainBlockShimmer centers a flat card around the single 200 by 28 dp placeholder from
 * BalanceShimmer. MainBottomCardItemShimmer splits a fixed 328 by 60 dp row into three equal
 * MainBottomShimmer placeholders separated by thin dividers.
 */
package tj.alif.mobi.feature.tj.main.presentation.shimmers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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

@Composable
fun BalanceShimmer(){
    // The height is given twice, as 28.dp on the modifier and as the plain number 28, so both must
    // change together.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(200.dp)
            .height(28.dp),
        height = 28,
        shape = RoundedCornerShape(16.dp)
    )
}
@Composable
fun MainBlockShimmer() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center // Центрирует содержимое в Box
    ) {
        // Wrapping content lets the card shrink to the 200 dp placeholder rather than span the
        // padded width, and zero elevation keeps it flat.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp
        ) {
            BalanceShimmer()
        }
    }
}


@Composable
fun MainBottomCardItemShimmer() {
    // The fixed 328 dp width is shared by weight: four 12 dp spacers and two 1 dp dividers take 50
    // dp, leaving 278 dp, about 92.7 dp per placeholder.
    Row(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .width(328.dp).height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight exists only in RowScope, so the modifier is built here and MainBottomShimmer just
        // applies it.
        MainBottomShimmer(Modifier.weight(1f).height(60.dp))
        Spacer(Modifier.width(12.dp))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Spacer(Modifier.width(12.dp))
        MainBottomShimmer(Modifier.weight(1f).height(60.dp))
        Spacer(Modifier.width(12.dp))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
        )
        Spacer(Modifier.width(12.dp))
        MainBottomShimmer(Modifier.weight(1f).height(60.dp))
    }
}

@Composable
fun MainBottomShimmer(
    modifier: Modifier
) {
    // The numeric height 60 mirrors the 60 dp that callers set on the modifier, so keep them in
    // step.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        height = 60
    )
}
