/*
 * Shows a placeholder card: a dashed rounded outline painted behind centered, muted text. The box
 * keeps a 16dp side margin and 16dp inner padding, and the outline is drawn in drawBehind, so it
 * matches the box's measured size inside the side margin.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TopCardsEmptyItem(
    title: String,
) {
    // Read in composition; the draw lambda is not composable
    val color = AlifTheme.colors.surface300
    // Stroke values are in pixels, not dp: a 4px line, dashed 10px on and 10px off, starting at
    // dash phase 0.
    val stroke = Stroke(
        width = 4f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .drawBehind {
                // The rectangle fills the draw scope, so it tracks the text size. The radius is
                // converted to pixels here to match the later 16dp clip shape.
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(16.dp.toPx()),
                    style = stroke
                )
            }
            .clip(RoundedCornerShape(16.dp))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}
