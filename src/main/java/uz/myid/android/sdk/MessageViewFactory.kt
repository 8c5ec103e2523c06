/*
 * Builds the loading view's message line: a text view under the spinner with centred black text at
 * size 16, made with the loading view's context each time it is invoked.
 */
package uz.myid.android.sdk

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import uz.myid.android.sdk.ui.component.LoadingView

/** The loading view's message under its spinner. */
internal class MessageViewFactory(private val view: LoadingView) : () -> TextView {
    override fun invoke(): TextView = TextView(view.context).apply {
        // -1 and -2 match the platform's MATCH_PARENT and WRAP_CONTENT, so the message spans the
        // view's width and is as tall as its text.
        layoutParams = LayoutParamsFactory.create(context, -1, -2, startTop = 16)
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        textSize = 16f
    }
}
