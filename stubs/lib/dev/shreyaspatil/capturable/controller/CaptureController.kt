// Stand-in for dev.shreyaspatil:capturable's CaptureController (served by no registry here): records what
// a capturable composable draws into a graphics layer and turns it into an ImageBitmap on request.
package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Stable
class CaptureController internal constructor(
    internal val graphicsLayer: GraphicsLayer,
    private val scope: CoroutineScope
) {
    /** Set by Capturable: told of each capture() result. */
    internal var onCaptured: ((ImageBitmap?, Throwable?) -> Unit)? = null

    /** Whether a capturable content has drawn into this controller yet. */
    internal var attached: Boolean = false

    /** What the capturable content last drew, as a picture. */
    fun captureAsync(): Deferred<ImageBitmap> = scope.async {
        check(attached) { "No capturable content has been drawn for this controller" }
        graphicsLayer.toImageBitmap()
    }

    /** Captures and hands the picture (or the failure) to the Capturable's onCaptured. */
    @Suppress("UNUSED_PARAMETER")
    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        scope.launch {
            val result = try {
                captureAsync().await() to null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null to e
            }
            onCaptured?.invoke(result.first, result.second)
        }
    }
}

@Composable
fun rememberCaptureController(): CaptureController {
    val layer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    return remember(layer, scope) { CaptureController(layer, scope) }
}
