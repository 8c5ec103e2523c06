package tj.alif.mobi.core.ui.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses the view and opens the soft keyboard for it. The request is posted so it runs once the
 * view is attached and laid out.
 */
fun View.showKeyboard() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()
