/*
 * Makes the card ID section the selected one and clears the passport section's flag.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.runtime.MutableState

class CardIdSectionToggle(
    private val isCardIdSectionSelected: MutableState<Boolean>,
    private val isPassportSectionSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val isSelected = isCardIdSectionSelected.value
        // Acts only when card ID is not selected, so a repeated tap never deselects it. The
        // negation below then always sets the value to true.
        if (!isSelected) {
            isPassportSectionSelected.value = false
            isCardIdSectionSelected.value = !isCardIdSectionSelected.value
        }
    }
}
