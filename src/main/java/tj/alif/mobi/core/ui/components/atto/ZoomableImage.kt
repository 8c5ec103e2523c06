/*
 * Keeps a zoom factor and a pan offset in remembered state and updates both from two-finger
 * gestures. It applies them to the loaded picture through a graphics layer, so the picture moves
 * and scales without changing its layout size.
 */
package tj.alif.mobi.core.ui.components.atto

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A picture loaded from [url] that pinches to zoom (1x to 5x) and pans while zoomed. */
@Composable
fun ZoomableImage(url: String) {
    // The scale survives recomposition and starts at 1x.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Each gesture event gives a zoom multiplier relative to the previous event and a pan delta;
    // rotation is ignored.
    val state = rememberTransformableState { zoom, pan, _ ->
        scale = (scale * zoom).coerceIn(1f, 5f)
        // Back at 1x the offset resets, so an unzoomed picture sits in place. While zoomed, pans
        // add up with no bound.
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y)
            .transformable(state)
    )
}
