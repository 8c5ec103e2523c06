/*
 * Creates a hidden, full-width label for an AdviceView on each invoke, layering margins, drawable
 * padding, font, centring and black 16 sp text over the createTextView defaults.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import uz.myid.android.sdk.ui.component.AdviceView

internal class AdviceLabelFactory(
    private val adviceView: AdviceView
) : () -> TextView {
    override fun invoke(): TextView {
        return adviceView.context.createTextView().apply {
            layoutParams = LayoutParamsFactory.createLayoutParams(
                context,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                20,
                0,
                104
            )
            // Icon-to-text spacing goes through dpToPx, so 16 dp becomes 48 px at density 3.
            compoundDrawablePadding = context.dpToPx(16)
            typeface = ResourcesCompat.getFont(context, R.font.myid_regular)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.BLACK)
            textSize = 16f
            // GONE, not INVISIBLE, so the label takes no space until it is shown.
            visibility = View.GONE
        }
    }
}
