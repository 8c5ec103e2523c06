/*
 * Provides three standalone placeholder shapes for transfer cards, each a ShimmerEffectItem sized
 * by the private dp constants at the bottom of the file. None of them wraps its output in a
 * layout, so the caller's container decides how the emitted pieces are arranged.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Emits two bars and a spacer directly, so they stack vertically only when called inside a Column;
 * inside a Row they would sit side by side.
 */
@Composable
fun BalanceTransferCardShimmer() {
    ShimmerEffectItem(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .width(SHIMMER_SUBTITLE_WIDTH)
            .height(SHIMMER_SUBTITLE_HEIGHT)
    )

    Spacer(
        modifier = Modifier.height(4.dp)
    )

    ShimmerEffectItem(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .width(SHIMMER_TITLE_WIDTH)
            .height(SHIMMER_TITLE_HEIGHT)
    )
}

@Composable
fun IconTransferCardShimmer() {
    ShimmerEffectItem(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .size(SHIMMER_ICON_SIZE)
    )
}

@Composable
fun LimitTransferShimmer() {
    // Padding precedes clip and background, so the 16dp start inset stays outside the coloured
    // shape and the whole item measures 16 + 250 = 266dp wide.
    ShimmerEffectItem(
        modifier = Modifier
            .padding(start = 16.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AlifTheme.colors.surface300)
            .width(SHIMMER_LAYOUT_WIDTH)
            .height(SHIMMER_LAYOUT_HEIGHT)
    )
}

private val SHIMMER_SUBTITLE_WIDTH = 110.dp
private val SHIMMER_SUBTITLE_HEIGHT = 20.dp
private val SHIMMER_TITLE_WIDTH = 150.dp
private val SHIMMER_TITLE_HEIGHT = 20.dp
private val SHIMMER_ICON_SIZE = 40.dp
private val SHIMMER_LAYOUT_WIDTH = 250.dp
private val SHIMMER_LAYOUT_HEIGHT = 16.dp
