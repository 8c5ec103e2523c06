/*
 * Pop-up configuration that saves the state of destinations popped off the back stack.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.navigation.PopUpToBuilder

internal object SaveStatePopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
