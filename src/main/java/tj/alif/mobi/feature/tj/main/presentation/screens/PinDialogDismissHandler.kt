/*
 * A Boolean callback that writes each value it gets into the shared PIN-dialog dismissed state,
 * overwriting the previous value.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.MutableState

private class PinDialogDismissHandler(
    private val pinDialogIsDialogDismissed: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        pinDialogIsDialogDismissed.value = value
    }
}
