/*
 * Shows the invite sheet as a plain callback by switching the shared sheet-type state before
 * calling the opener.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.enums.TransferToMobiSheetType

class OpenInviteSheetAction(
    private val openBottomSheet: () -> Job,
    private val currentBottomSheet: MutableState<TransferToMobiSheetType>
) : () -> Unit {
    override fun invoke() {
        // Set before opening so the sheet shows invite content rather than whichever type was
        // chosen last.
        currentBottomSheet.value = TransferToMobiSheetType.InviteToAlifMobiModal
        openBottomSheet()
    }
}
