/*
 * Lets an EditText run an action when a finger lifts inside the end padding strip, where an end
 * compound drawable is drawn.
 */
package tj.alif.mobi.core.ui.components

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

fun EditText.onDrawableEndClick(action: () -> Unit) {
    // This replaces any touch listener set earlier on the view.
    this.setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val editText = view as EditText
            // In RTL layouts the end drawable is on the left edge
            val drawableWidth =
                if (editText.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    editText.left
                } else {
                    editText.right
                }
            val isRtl = editText.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val leftOfDrawable =
                if (isRtl) drawableWidth + editText.compoundPaddingEnd else drawableWidth - editText.compoundPaddingEnd
            // In LTR the hit zone starts at right minus compoundPaddingEnd. For example, right 500
            // and padding 60 accept any rawX of 440 or more.
            if (if (isRtl) event.rawX <= leftOfDrawable else event.rawX >= leftOfDrawable) {
                action()
                // Only a hit consumes the event, so every other touch still reaches the EditText's
                // own handling.
                return@setOnTouchListener true
            }
        }
        return@setOnTouchListener false
    }
}
