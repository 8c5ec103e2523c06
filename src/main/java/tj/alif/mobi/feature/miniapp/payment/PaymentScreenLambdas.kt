/*
 * Holds two composable lambdas as top-level values, so each is a single instance rather than a new
 * lambda on every recomposition. The first fits as the item content of a lazy list and draws a
 * shimmer placeholder card. The second fits as AnimatedVisibility content and shows a red alert
 * that Salom has no limit.
 */
package tj.alif.mobi.feature.miniapp.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.miniapp.R

/**
 * The index is ignored, so every placeholder is the same 190 by 130 dp card with 12 dp rounded
 * corners.
 */
internal val paymentScreenLambda1: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
    ShimmerEffectItem(
        modifier = Modifier
            .width(190.dp)
            .height(130.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.search)
    )
}
/**
 * The 16 dp icon and the text's 20 dp start padding leave a 4 dp gap if both start at the same
 * edge. The 30 dp spacer adds room below the message.
 */
internal val paymentScreenLambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_alert_modal_card_deposits),
        contentDescription = null,
        modifier = Modifier.width(16.dp).height(16.dp),
        tint = Color.Red
    )
    Text(
        text = stringResource(R.string.salom_has_no_limit),
        color = Color.Red,
        style = AlifTheme.typography.caps,
        modifier = Modifier.padding(start = 20.dp)
    )
    Spacer(modifier = Modifier.height(30.dp))
}
