/*
 * Creates the detection overlay view placed inside a FaceGraphicView, built with that view's
 * context and sized to fill the parent frame in both directions.
 */
package uz.myid.android.sdk

import android.view.View
import android.widget.FrameLayout
import uz.myid.android.sdk.ui.component.FaceGraphicView

/**
 * FaceGraphicView ichidagi child view'ni yaratadi va layout_params'ini belgilaydi.
 */
class FaceGraphicViewFactory(
    private val view: FaceGraphicView,
) : () -> View {
    override fun invoke(): View {
        return DetectionOverlayView(view.context, null, 0).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
        }
    }
}
