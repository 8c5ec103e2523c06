/*
 * Builds a transparent ImageView in the AdviceView's context, with LayoutParamsFactory params of
 * -2 by -2 and z-index 120.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.widget.ImageView
import uz.myid.android.sdk.ui.component.AdviceView

internal class AdviceImageFactory(private val view: AdviceView): Function0<ImageView> {
    override fun invoke() = ImageView(view.context).apply {
        layoutParams = LayoutParamsFactory.create(context, -2, -2, zIndex = 120)
        setBackgroundColor(Color.TRANSPARENT)
    }
}
