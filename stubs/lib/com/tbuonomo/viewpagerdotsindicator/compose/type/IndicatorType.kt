// Stand-in for com.tbuonomo:dotsindicator's compose indicator types (served by no registry here):
// IndicatorType and WormIndicatorType, whose selected dot stretches like a worm from page to page.
package com.tbuonomo.viewpagerdotsindicator.compose.type

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic
import kotlin.math.floor

abstract class IndicatorType {
    @Composable
    abstract fun IndicatorTypeComposable(
        globalOffsetProvider: () -> Float,
        modifier: Modifier,
        dotCount: Int,
        dotSpacing: Dp,
        onDotClicked: ((Int) -> Unit)?
    )
}

@Composable
internal fun Dot(graphic: DotGraphic, modifier: Modifier = Modifier) {
    var m = modifier.size(graphic.size).clip(graphic.shape).background(graphic.color, graphic.shape)
    graphic.borderWidth?.let { m = m.border(it, graphic.borderColor, graphic.shape) }
    Box(m)
}

class WormIndicatorType(
    private val dotsGraphic: DotGraphic = DotGraphic(),
    private val wormDotGraphic: DotGraphic = DotGraphic()
) : IndicatorType() {
    @Composable
    override fun IndicatorTypeComposable(
        globalOffsetProvider: () -> Float,
        modifier: Modifier,
        dotCount: Int,
        dotSpacing: Dp,
        onDotClicked: ((Int) -> Unit)?
    ) {
        Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
            Row(horizontalArrangement = Arrangement.spacedBy(dotSpacing), verticalAlignment = Alignment.CenterVertically) {
                repeat(dotCount) { page ->
                    Dot(dotsGraphic, if (onDotClicked != null) Modifier.clickable { onDotClicked(page) } else Modifier)
                }
            }
            val totalWidth = dotsGraphic.size * dotCount + dotSpacing * (dotCount - 1).coerceAtLeast(0)
            Canvas(Modifier.size(totalWidth, maxOf(dotsGraphic.size, wormDotGraphic.size))) {
                // The worm's head reaches the next dot in the first half of a swipe, its tail follows in the second.
                val step = (dotsGraphic.size + dotSpacing).toPx()
                val dot = dotsGraphic.size.toPx()
                val worm = wormDotGraphic.size.toPx()
                val position = globalOffsetProvider().coerceIn(0f, (dotCount - 1).coerceAtLeast(0).toFloat())
                val page = floor(position)
                val fraction = position - page
                val left = page * step + ((fraction - 0.5f) * 2f).coerceIn(0f, 1f) * step + (dot - worm) / 2f
                val right = page * step + (fraction * 2f).coerceIn(0f, 1f) * step + (dot + worm) / 2f
                drawRoundRect(
                    color = wormDotGraphic.color,
                    topLeft = Offset(left, (size.height - worm) / 2f),
                    size = Size(right - left, worm),
                    cornerRadius = CornerRadius(worm / 2f, worm / 2f)
                )
            }
        }
    }
}
