/*
 * Creates a new Compose state holder for the card ID section's selection on each call, starting
 * unselected.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CardIdSectionSelectedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
