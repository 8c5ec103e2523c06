// Stand-in for dev.shreyaspatil:capturable's Capturable and Modifier.capturable (served by no registry here):
// draws the content as usual and also records it into the controller's graphics layer for capture.
package dev.shreyaspatil.capturable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = this.drawWithContent {
    controller.graphicsLayer.record { this@drawWithContent.drawContent() }
    controller.attached = true
    drawLayer(controller.graphicsLayer)
}

@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit
) {
    SideEffect { controller.onCaptured = onCaptured }
    Box(modifier = modifier.capturable(controller)) {
        content()
    }
}
