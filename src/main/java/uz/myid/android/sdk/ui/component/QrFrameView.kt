/*
 * Stacks a frame image and a scanner bar in a FrameLayout, with the bar drawn over the image
 * because it is added last.
 */
package uz.myid.android.sdk.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import uz.myid.android.sdk.QrFrameImageFactory
import uz.myid.android.sdk.QrScanLineAnimator
import uz.myid.android.sdk.ScannerBarFactory

internal class QrFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val frameImage: ImageView by lazy(QrFrameImageFactory(this))
    private val scannerBar: View by lazy(ScannerBarFactory(this))

    init {
        removeAllViews()
        addView(frameImage)
        addView(scannerBar)
        // The global layout listener on the frame image runs after layout passes, when view sizes
        // are known, and receives this view.
        frameImage.viewTreeObserver.addOnGlobalLayoutListener(QrScanLineAnimator(this))
    }
}
