/*
 * Builds a hidden, full-width exit button in the advice view's context, with the error button
 * background and a label chosen from the SDK locale.
 */
package uz.myid.android.sdk

import android.view.View
import android.view.ViewGroup
import uz.myid.android.sdk.ui.component.AdviceView
import uz.myid.android.sdk.ui.component.ButtonView

internal class ExitButtonFactory(private val advice: AdviceView) : () -> ButtonView {
    override fun invoke(): ButtonView = ButtonView(advice.context).apply {
        layoutParams = context.layoutParams(
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            top = 20
        )
        setBackgroundResource(R.drawable.myid_shape_error_button_background_enabled)
        // Only en and ru get their own text; any other language code falls back to the default
        // label.
        text = when (SdkSettings.locale.language) {
            "en" -> "Exit"
            "ru" -> "Выйти"
            else -> "Chiqish"
        }
        // Starts as GONE, so it takes no layout space until a caller shows it.
        visibility = View.GONE
    }
}
