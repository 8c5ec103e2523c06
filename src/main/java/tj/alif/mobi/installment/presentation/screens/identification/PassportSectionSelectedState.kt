/*
 * Creates a new Compose state holder for the passport section's selection on each call, starting
 * selected.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PassportSectionSelectedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
