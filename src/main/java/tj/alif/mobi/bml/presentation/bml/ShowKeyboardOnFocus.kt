/*
 * Requests focus through the given requester, then shows the soft keyboard only when a controller
 * is present.
 */
package tj.alif.mobi.bml.presentation.bml

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun showKeyboardOnFocus(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    focusRequester.requestFocus()
    keyboardController?.show()
}
