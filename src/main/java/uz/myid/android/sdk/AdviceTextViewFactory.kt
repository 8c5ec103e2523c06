/*
 * Builds a hidden advice TextView that fills its parent's width, using the context of the given
 * AdviceView, and returns a new view on each invoke call.
 */
package uz.myid.android.sdk

import android.graphics.Color.BLACK
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import uz.myid.android.sdk.ui.component.AdviceView

class AdviceTextViewFactory(val adviceView: AdviceView) : () -> TextView {

    /**
     * Creates and configures a new [TextView] for displaying advice messages.
     */
    override fun invoke(): TextView {
        val context = adviceView.context
        return createTextView(context).apply {
            layoutParams = createLayoutParams(
                context = context,
                width = MATCH_PARENT,
                height = LayoutParams.WRAP_CONTENT
            )
            // The 16 is converted from dp to pixels, so the gap between text and its drawable
            // scales with screen density.
            compoundDrawablePadding = dpToPx(context, 16)
            typeface = ResourcesCompat.getFont(context, R.font.myid_regular)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(BLACK)
            textSize = 16f
            // Starts GONE and takes no layout space until a caller shows it.
            visibility = View.GONE
        }
    }
}
