/*
 * Two no-argument callbacks for the delete-file dialog: one pops the navigation back stack, the
 * other raises a shared Boolean flag.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class DeleteFileDialogPopBackAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

internal class DeleteFileDialogSetFlagAction(
    private val isDeleteFilesState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only ever sets true; SendingFileSectionItems resets the flag after acting on it.
        isDeleteFilesState.value = true
    }
}
