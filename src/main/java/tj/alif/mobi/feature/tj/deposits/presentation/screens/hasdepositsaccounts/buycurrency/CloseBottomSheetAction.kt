/*
 * Adapts a Job-returning close function to a plain callback, discarding the Job so nothing awaits
 * it.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import kotlinx.coroutines.Job

internal class CloseBottomSheetAction(
    private val closeBottomSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet()
    }
}
