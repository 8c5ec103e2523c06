package uz.myid.android.sdk.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import uz.myid.android.sdk.AdviceTextViewFactory
import uz.myid.android.sdk.AdviceTitleFactory
import uz.myid.android.sdk.CallMessageFactory
import uz.myid.android.sdk.ExitButtonFactory
import uz.myid.android.sdk.RetryButtonFactory
import uz.myid.android.sdk.SdkSettings

/**
 * What the face capture shows when a photo is refused or access is restricted: a picture, a title, the
 * advice rows (each with its icon), the support line to call, and the buttons to try again or leave.
 * Its rows and buttons come from the SDK's factories. It starts hidden; the screen fills it in and shows it.
 */
class AdviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val adviceImage = ImageView(context)
    val adviceTitle = AdviceTitleFactory(this)()
    val adviceGuide = AdviceTextViewFactory(this)().apply {
        text = when (SdkSettings.locale.language) {
            "en" -> "Please follow the advice:"
            "ru" -> "Пожалуйста, следуйте советам:"
            else -> "Iltimos, maslahatlarga amal qiling:"
        }
    }
    val adviceFirst = AdviceTextViewFactory(this)()
    val adviceSecond = AdviceTextViewFactory(this)()
    val adviceThird = AdviceTextViewFactory(this)()
    val callMessage = CallMessageFactory(this)()
    val callLayout: LinearLayout = LinearLayout(context).apply { addView(callMessage) }
    val buttonTryAgain = RetryButtonFactory(this)()
    val buttonExit = ExitButtonFactory(this)()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
        listOf(adviceImage, adviceTitle, adviceGuide, adviceFirst, adviceSecond, adviceThird, callLayout, buttonTryAgain, buttonExit)
            .forEach { addView(it) }
    }
}
