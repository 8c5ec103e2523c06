/*
 * Writes each reported focus change into the caller-owned isFocused state, replacing the previous
 * value.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.runtime.MutableState

class FocusChangeHandler(private val isFocused: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(focusState: Boolean) {
        isFocused.value = focusState
    }
}
