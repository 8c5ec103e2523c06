/*
 * Starts an endless back-and-forth sweep of the QR frame's scanner bar after layout gives the
 * frame image a height.
 */
package uz.myid.android.sdk

import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import uz.myid.android.sdk.ui.component.QrFrameView

class QrScanLineAnimator(private val qrFrame: QrFrameView) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering before starting keeps later layout passes from launching a second
        // animator.
        QrFrameView.getFrameImageOf(qrFrame).also { frame ->
            frame.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val scanLine = QrFrameView.getScannerBarOf(qrFrame)

            // Travel keeps 16 dp from each edge: a 400 px frame where 16 dp is 48 px sweeps from
            // 48 to 352 px, taking 1600 ms each way.
            ObjectAnimator.ofFloat(
                scanLine, "translationY",
                dpToPx(qrFrame.context, 16),
                QrFrameView.getFrameImageOf(qrFrame).height.toFloat() - dpToPx(qrFrame.context, 16)
            ).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1600
            }.start()
        }
    }
}
