/*
 * A Runnable that calls capture on the given controller when run, so the capture can be posted
 * through a Handler.
 */
package tj.alif.mobi.core.ui.components.success

import dev.shreyaspatil.capturable.controller.CaptureController

internal class CapturePostDelayed(
    private val captureController: CaptureController,
) : Runnable {

    override fun run() {
        captureController.capture()
    }

}
