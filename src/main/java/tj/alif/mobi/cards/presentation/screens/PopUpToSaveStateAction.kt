/*
 * Pop-up option that saves the state of popped destinations so it can be restored later.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToSaveStateAction : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
