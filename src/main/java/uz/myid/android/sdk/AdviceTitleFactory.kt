package uz.myid.android.sdk

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import uz.myid.android.sdk.ui.component.AdviceView

class AdviceTitleFactory(
    private val view: AdviceView,
) : () -> View {
    override fun invoke(): TextView =
        createTextView(view.getContext()).apply {
            layoutParams =
                getContext().createLayoutParams(-1, -2, marginTop = 20)
            typeface =
                ResourcesCompat.getFont(
                    getContext(),
                    R.font.myid_medium,
                )
            gravity = 1
            setTextColor(-16777216)
            textSize = 20f
        }
}
