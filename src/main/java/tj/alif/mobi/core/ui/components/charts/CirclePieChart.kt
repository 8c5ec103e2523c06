/*
 * Draws a ring chart on a Canvas. Each ChartModel becomes a round-capped stroked arc whose sweep
 * is its value as a percentage of 360 degrees, and the arcs are laid end to end from
 * defaultStartAngle. A text label is measured before drawing and then centred inside the ring.
 */
package tj.alif.mobi.core.ui.components.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CirclePieChart(
    modifier: Modifier,
    charts: List<ChartModel>,
    size: Dp = 200.dp,
    strokeWidth: Dp = 16.dp,
    text: String = "",
    defaultStartAngle: Float = 0f,
    textStyle: TextStyle = AlifTheme.typography.subtitle2,
    textColor: Color = AlifTheme.colors.basic500
) {
    val textMeasurer = rememberTextMeasurer()
    val textMeasure = textMeasurer.measure(AnnotatedString(text), style = textStyle)
    val textSize = textMeasure.size

    Canvas(
        modifier = modifier
            .size(size)
    ) {
        // Angles are in degrees, going clockwise from the 3 o'clock position, as drawArc expects.
        var startAngle = defaultStartAngle

        charts.forEach { chart ->
            // chart.value is a percentage of the full circle
            val sweepAngle = chart.value / 100 * 360

            drawArc(
                color = chart.color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )

            // This makes the next slice start where this one ended. For example, start 0 with
            // values 25 and 50 gives arcs from 0 to 90 and from 90 to 270.
            startAngle += sweepAngle
        }

        // The label is drawn after the arcs so it sits on top. Halving the gap between the canvas
        // size and the measured text size centres it.
        drawText(
            textMeasurer = textMeasurer,
            text = text,
            topLeft = Offset(
                (this.size.width - textSize.width) / 2,
                (this.size.height - textSize.height) / 2
            ),
            style = textStyle.copy(color = textColor)
        )
    }
}
