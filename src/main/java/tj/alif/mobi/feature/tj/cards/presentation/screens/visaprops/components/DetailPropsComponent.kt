/*
 * Lays out a detail row: a value text above a smaller name label, ending with a dashed divider.
 * DetailPropsComponent calls DashLine last inside its Column, so each row is closed by its own
 * divider.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DashLine() {
    // The intervals are 10 on, 10 off with phase 0, in pixels rather than dp, so dash length on
    // screen varies with density.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(10f, 10f), 0f
    )
    // The theme color is read during composition so that the draw lambda captures it as a plain
    // value.
    val color = AlifTheme.colors.surface300
    // The line is drawn at y = 0 of a 1dp-tall canvas across its full width, with 16dp of top
    // padding separating it from the label.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .height(1.dp),
        onDraw = {
            drawLine(
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                color = color,
                pathEffect = pathEffect
            )
        }
    )
}

@Composable
fun DetailPropsComponent(
    value: String,
    name: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The value is the primary line, shown above the name in a larger style.
        Text(
            text = value,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = name,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // The divider sits inside the Column's 12dp padding, so it stops short of the row's outer
        // edges.
        DashLine()
    }
}
