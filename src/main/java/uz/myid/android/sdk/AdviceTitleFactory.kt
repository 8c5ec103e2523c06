/*
 * Builds a new title TextView on each invoke, in the AdviceView's context. The view is full width,
 * horizontally centered, black, 20 in size and uses the myid_medium font.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import uz.myid.android.sdk.ui.component.AdviceView

class AdviceTitleFactory(
    private val view: AdviceView,
) : () -> View {
    /**
     * Returns TextView, narrower than the declared () -> View, so callers holding the function
     * type still receive a View.
     */
    override fun invoke(): TextView =
        createTextView(view.getContext()).apply {
            layoutParams =
                getContext().createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, marginTop = 20)
            typeface =
                ResourcesCompat.getFont(
                    getContext(),
                    R.font.myid_medium,
                )
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(Color.BLACK)
            textSize = 20f
        }
}
