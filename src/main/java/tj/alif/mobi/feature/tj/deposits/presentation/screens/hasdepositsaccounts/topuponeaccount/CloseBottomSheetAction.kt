/*
 * Adapts a Job-returning close call to a plain callback; the returned Job is discarded, not
 * awaited.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import kotlinx.coroutines.Job

internal class CloseBottomSheetAction(
    private val closeBottomSheet: () -> Job,
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet()
    }
}
