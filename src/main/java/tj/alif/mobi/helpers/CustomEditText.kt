/*
 * Lets an EditText run a callback when a touch lifts inside the end-side padding where the
 * compound drawable sits, with right-to-left layouts taken into account.
 */
package tj.alif.mobi.helpers

import android.annotation.SuppressLint
import android.os.Build.VERSION.SDK_INT
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat

/**
 * Sets the view's single touch listener, so it replaces any listener set earlier.
 */
fun EditText.onDrawableEndClick(action: (() -> Unit)) {
    this.setOnTouchListener(object : View.OnTouchListener {
        @SuppressLint("ObsoleteSdkInt")
        override fun onTouch(
            v: View?,
            event: MotionEvent
        ): Boolean {
            // Only the lift counts as a tap; returning false for every other event and for misses
            // lets the EditText keep its normal touch handling.
            if (event.action == MotionEvent.ACTION_UP) {
                val editText: EditText = v as EditText
                val isRtl = if (SDK_INT >= 17) {
                    editText.resources
                        .configuration.layoutDirection ==
                            View.LAYOUT_DIRECTION_RTL
                } else {
                    ViewCompat.getLayoutDirection(v) ==  /* Layout Direction */
                            ViewCompat.LAYOUT_DIRECTION_RTL
                }
                val clearIconRight =
                    if (isRtl) editText.left else editText.right

                if (SDK_INT >= 17) {
                    // Left-to-right with right at 1000 and compoundPaddingEnd 120: a lift at rawX
                    // 880 or more runs the action.
                    val inEndZone = if (isRtl) {
                        event.rawX <= clearIconRight + editText.compoundPaddingEnd
                    } else {
                        event.rawX >= clearIconRight - editText.compoundPaddingEnd
                    }
                    if (inEndZone) {
                        action()
                        return true
                    }
                } else {
                    // Below API 17 the zone is measured with compoundPaddingRight.
                    if (event.rawX >= clearIconRight - editText.compoundPaddingRight) {
                        action()
                        return true
                    }
                }

            }
            return false
        }
    })
}
