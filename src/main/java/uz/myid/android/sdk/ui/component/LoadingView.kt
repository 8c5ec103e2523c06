/*
 * Shows a centred loading state: a progress spinner above a message line, stacked vertically
 * inside 16 dp of padding on every side. setMessage changes only the text, and the spinner is not
 * touched after init.
 */
package uz.myid.android.sdk.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import uz.myid.android.sdk.LoadingSpinnerFactory
import uz.myid.android.sdk.MessageViewFactory
import uz.myid.android.sdk.dpToPx

internal class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val progressBar: ProgressBar by lazy(LoadingSpinnerFactory(this))
    private val message: TextView by lazy(MessageViewFactory(this))

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // setPadding takes pixels, so 16 dp is converted for the current screen density.
        val dp16 = dpToPx(context, 16)
        setPadding(dp16, dp16, dp16, dp16)
        removeAllViews()
        addView(progressBar)
        addView(message)
    }

    fun setMessage(msg: String) {
        message.text = msg
    }
}
