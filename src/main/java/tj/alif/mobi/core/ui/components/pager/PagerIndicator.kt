/*
 * Draws a centred row of circular dots, all of one caller-given size.
 */
package tj.alif.mobi.core.ui.components.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A centred row of pageCount dots; the one at currentPage takes activeDotColor. */
@Composable
fun PagerIndicator(
    pageCount: Int,
    activeDotColor: Color,
    inactiveDotColor: Color,
    currentPage: Int,
    dotSize: Dp,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is added after the caller's modifier, so the row always spans the width it is
    // given and Center can place the dots in the middle.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // Each dot takes dotSize plus half of dotSize on each side. With 8 dp dots, each slot is
        // 16 dp and neighbouring dots are 8 dp apart. A currentPage outside 0 until pageCount
        // leaves every dot inactive.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .padding(horizontal = dotSize / 2)
                    .size(dotSize)
                    .background(if (page == currentPage) activeDotColor else inactiveDotColor, CircleShape)
            )
        }
    }
}
