/*
 * Builds a new LinearLayout each time it is invoked. The layout uses the InputView's context and
 * is horizontal, vertically centered, full width and wraps its height. It gets a marginTop of 8
 * and the border that the InputView returns for false.
 */
package uz.myid.android.sdk

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import uz.myid.android.sdk.ui.component.InputView

internal class InputLayoutProvider(
    private val view: InputView,
) : Function0<LinearLayout> {

    override fun invoke(): LinearLayout {
        return LinearLayout(view.context).apply {
            layoutParams = context.createLayoutParams(MATCH_PARENT, WRAP_CONTENT, marginTop = 8)
            orientation = HORIZONTAL
            background = view.getBorder(false)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
