/*
 * Closes the bottom sheet and discards the returned Job.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import kotlinx.coroutines.Job

internal class CloseBottomSheetJobAction(
    private val closeBottomSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet()
    }
}
