/*
 * Builds a styled message TextView for an AdviceView: each invoke creates a fresh view from the
 * advice view's context, then sets its layout params, font, colour and size before returning it.
 */
package uz.myid.android.sdk

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import uz.myid.android.sdk.ui.component.AdviceView

internal class CallMessageFactory(private val view: AdviceView) : () -> TextView {

    override fun invoke(): TextView {
        val textView = createTextView(view.context)
        textView.layoutParams = textView.context.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { marginStart = dpToPx(textView.context, 16) }
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.myid_regular)
        textView.setTextColor(resolveColor(textView.context, R.color.myidColorPrimary))
        // TextView.textSize is in scaled pixels, so this is 16sp.
        textView.textSize = 16f
        return textView
    }
}
