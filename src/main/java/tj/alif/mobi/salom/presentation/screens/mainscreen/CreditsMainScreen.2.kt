package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

// Draws one dot per limit, spread evenly across the width between the paddings.
@Composable
fun CirclePoints(
    limits: List<Int>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .size(13.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Converted to pixels here because the Canvas draws in pixels, and the first and last dots
        // are centred this far from the edges.
        val drawPadding = LocalDensity.current.run { 10.dp.toPx() }
        val surface = AlifTheme.colors.surface500
        // With no radius given, each dot's diameter equals the 13dp box height.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val centerY = size.height / 2
            // With 5 limits on a 300px width and 20px padding, step is 260 / 4 = 65, so dots sit
            // at x = 20, 85, 150, 215 and 280.
            val step = (size.width - drawPadding * 2) / (limits.size - 1)
            limits.forEachIndexed { i, _ ->
                drawCircle(
                    color = surface,
                    center = Offset(drawPadding + step * i, centerY)
                )
            }
        }
    }
}
