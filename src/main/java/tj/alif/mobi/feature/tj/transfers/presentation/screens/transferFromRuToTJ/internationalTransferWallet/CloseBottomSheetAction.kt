/*
 * Wraps a callback that closes a bottom sheet, so that invoking this object runs it and discards
 * the Job it returns.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import kotlinx.coroutines.Job

private class CloseBottomSheetAction(private val closeBottomSheet: () -> Job) {
    operator fun invoke() {
        closeBottomSheet.invoke()
    }
}
