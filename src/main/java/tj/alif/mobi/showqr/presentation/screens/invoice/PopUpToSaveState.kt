/*
 * Pop-up option that saves the state of destinations popped off the back stack.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import androidx.navigation.PopUpToBuilder

object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
