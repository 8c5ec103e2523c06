/*
 * Shows the invite modal by setting the bottom sheet type and then opening the sheet.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.enums.TransferToMobiSheetType

private class InviteToAlifMobiAction(
    private val openBottomSheet: () -> Job,
    private val currentBottomSheet: MutableState<TransferToMobiSheetType>
) : Function0<Unit> {
    override fun invoke() {
        // The type is set first, so the state already holds the invite type when the sheet opens.
        currentBottomSheet.value = TransferToMobiSheetType.InviteToAlifMobiModal
        // The Job returned here is ignored.
        openBottomSheet.invoke()
    }
}
