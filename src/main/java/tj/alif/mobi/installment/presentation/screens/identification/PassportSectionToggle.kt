/*
 * Makes the passport section the selected one and clears the card ID section's flag.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.runtime.MutableState

class PassportSectionToggle(
    private val isPassportSectionSelected: MutableState<Boolean>,
    private val isCardIdSectionSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val isSelected = isPassportSectionSelected.value
        // Acts only when passport is not selected, so a repeated tap never deselects it. The
        // negation below then always sets the value to true.
        if (!isSelected) {
            isCardIdSectionSelected.value = false
            isPassportSectionSelected.value = !isPassportSectionSelected.value
        }
    }
}
