/*
 * Adapts a close-sheet callback that returns a Job into a plain handler that returns nothing.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import kotlinx.coroutines.Job

internal class CloseSheetAction(
    private val closeSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }
}
