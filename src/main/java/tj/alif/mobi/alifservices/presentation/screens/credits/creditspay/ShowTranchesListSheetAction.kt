/*
 * Shows the tranches-list modal bottom sheet; the call suspends until the show animation ends, so
 * it must run inside a coroutine.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class ShowTranchesListSheetAction(
    private val bottomSheetTranchesState: ModalBottomSheetState,
) {

    suspend operator fun invoke() = bottomSheetTranchesState.show()

}
