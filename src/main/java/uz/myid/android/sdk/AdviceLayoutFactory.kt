/*
 * Builds a fresh horizontal LinearLayout on each call, to serve as a rounded, tinted card for an
 * AdviceView's content. It reads only the view's context and the primary color resource, so no
 * state is shared between calls.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import kotlin.math.roundToInt
import uz.myid.android.sdk.ui.component.AdviceView

class AdviceLayoutFactory(
    private val view: AdviceView,
) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(
            view.context
        ).apply {
            layoutParams =
                LayoutParamsFactory.create(
                    context,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    startTop = 24
                )

            val base =
                ContextCompat.getColor(
                    context, R.color.myidColorPrimary
                )

            // Primary color at 20% of its own alpha
            val alpha = (Color.alpha(base) * 0.2f).roundToInt()

            // Only the alpha channel changes. An opaque primary color (alpha 255) yields 255 * 0.2
            // = 51, while red, green and blue are copied unchanged, so the card becomes a faint
            // tint of that color.
            val animColor =
                Color.argb(alpha, Color.red(base), Color.green(base), Color.blue(base))

            // Set background with rounded corners
            background =
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE

                    cornerRadius = context.dpToPx(16).toFloat()

                    setColor(animColor)
                }

            // Center children vertically
            gravity = Gravity.CENTER_VERTICAL

            // Horizontal layout
            orientation = LinearLayout.HORIZONTAL

            // Set padding inside the layout
            val defaultPadding = context.dpToPx(16)
            // The same 16 dp, converted to pixels for the current density, pads all four sides,
            // matching the 16 dp corner radius.
            updatePadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        }
    }
}
