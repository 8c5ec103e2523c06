/*
 * An edit text owned by an InputView that restyles that view whenever its own focus changes. The
 * title's text color and font weight follow the focus flag, and the input layout's border drawable
 * is rebuilt to match.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Rect

import androidx.appcompat.widget.AppCompatEditText

import uz.myid.android.sdk.ui.component.InputView

internal class InputEditText(
    val inputView: InputView,
    context: Context
) : AppCompatEditText(context) {
    /**
     * Styling runs before super, so focus listeners notified by the base class already see the new
     * look.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val textView = getTitleViewOf(inputView)
        val tintList = inputView.createTintList(focused)
        textView.setTextColor(tintList)
        val view = getTitleViewOf(inputView)
        val fontResId = if (focused)
            R.font.myid_medium
        else
            R.font.myid_regular
        setFontResource(view, fontResId)
        val inputLayout = getInputLayoutOf(inputView)
        // The border is rebuilt from the focus flag on every change rather than toggled.
        val background = buildBorderDrawable(
            inputView,
            focused
        )
        inputLayout.setBackground(background)
        
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
