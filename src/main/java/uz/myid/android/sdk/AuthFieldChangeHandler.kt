/*
 * Handles date-of-birth edits on AuthScreen by sending the new value to the view model, then hides
 * the keyboard and clears focus when a focused field's value actually changed.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen

class AuthFieldChangeHandler(private val screen: AuthScreen) : (Boolean, String) -> Unit {
    override operator fun invoke(hasFocus: Boolean, value: String) {
        // Read before the event is sent, so the comparison below sees the value from before the
        // update.
        val oldValue = screen.viewModel.state.value.dateOfBirth
        screen.viewModel.onEvent(ChangeDateOfBirth(value))

        if (value != oldValue && hasFocus) {
            screen.hideKeyboard()
            screen.dateField.clearFocus()
        }
    }
}
