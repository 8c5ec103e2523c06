/*
 * Wraps a sheet-opening call as a plain callback, discarding the Job it returns.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import kotlinx.coroutines.Job

internal class OpenAccountDetailSheetOpener(
    private val openSheet: () -> Job,
) : () -> Unit {
    override fun invoke() {
        openSheet()
    }
}
