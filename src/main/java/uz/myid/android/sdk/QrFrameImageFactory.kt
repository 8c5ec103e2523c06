/*
 * Creates the QR frame ImageView for a QrFrameView, using that view's context and the QR frame
 * drawable.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import uz.myid.android.sdk.ui.component.QrFrameView

class QrFrameImageFactory(private val view: QrFrameView) : () -> ImageView {
    override operator fun invoke(): ImageView {
        return ImageView(view.context).apply {
            // Wrap-content width with match-parent height sizes the image to the parent's height.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Lets the width follow the drawable's aspect ratio at that height.
            adjustViewBounds = true
            // A transparent background leaves only the drawable visible.
            setBackgroundColor(Color.TRANSPARENT)
            setImageResource(R.drawable.myid_icon_qr_frame)
        }
    }
}
