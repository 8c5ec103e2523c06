package uz.myid.android.sdk.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import uz.myid.android.sdk.SdkSettings

/**
 * What the face capture shows when a photo is refused or access is restricted: a picture, a title, the
 * advice rows (each with its icon), the support line to call, and the buttons to try again or leave.
 * It starts hidden; the screen fills it in and shows it.
 */
class AdviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val adviceImage = ImageView(context)
    val adviceTitle = text(20f)
    val adviceGuide = text(14f).apply {
        text = when (SdkSettings.locale.language) {
            "en" -> "Please follow the advice:"
            "ru" -> "Пожалуйста, следуйте советам:"
            else -> "Iltimos, maslahatlarga amal qiling:"
        }
    }
    val adviceFirst = text(16f)
    val adviceSecond = text(16f)
    val adviceThird = text(16f)
    val callMessage = text(14f)
    val callLayout: LinearLayout = LinearLayout(context).apply { addView(callMessage) }
    val buttonTryAgain = ButtonView(context).apply {
        text = when (SdkSettings.locale.language) {
            "en" -> "Try again"
            "ru" -> "Повторить"
            else -> "Qayta urinish"
        }
    }
    val buttonExit = ButtonView(context).apply {
        text = when (SdkSettings.locale.language) {
            "en" -> "Exit"
            "ru" -> "Выход"
            else -> "Chiqish"
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
        listOf(adviceImage, adviceTitle, adviceGuide, adviceFirst, adviceSecond, adviceThird, callLayout, buttonTryAgain, buttonExit)
            .forEach { addView(it) }
    }

    private fun text(size: Float) = TextView(context).apply {
        textSize = size
        setTextColor(Color.BLACK)
    }
}
