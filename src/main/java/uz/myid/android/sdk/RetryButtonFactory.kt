/*
 * Builds a hidden, full-width retry button in the advice view's context, labelled from the SDK
 * locale. Unlike the exit button, it keeps the default background.
 */
package uz.myid.android.sdk

import android.view.View
import android.view.ViewGroup
import uz.myid.android.sdk.ui.component.AdviceView
import uz.myid.android.sdk.ui.component.ButtonView

internal class RetryButtonFactory(private val advice: AdviceView) : () -> ButtonView {
    override fun invoke(): ButtonView = ButtonView(advice.context).apply {
        layoutParams = context.layoutParams(
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            top = 24
        )
        // Only en and ru have their own text; every other language code gets the default label.
        text = when (SdkSettings.locale.language) {
            "en" -> "Try again"
            "ru" -> "Попробовать еще раз"
            else -> "Qayta urinib ko'ring"
        }
        visibility = View.GONE
    }
}
