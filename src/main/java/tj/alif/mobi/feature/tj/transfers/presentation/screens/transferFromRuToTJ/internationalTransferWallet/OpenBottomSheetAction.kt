/*
 * Adapts the Job-returning openBottomSheet lambda to a Unit callback and drops the returned Job.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import kotlinx.coroutines.Job

private class OpenBottomSheetAction(
    private val openBottomSheet: () -> Job
) : Function0<Unit> {
    override fun invoke() {
        openBottomSheet.invoke()
    }
}
