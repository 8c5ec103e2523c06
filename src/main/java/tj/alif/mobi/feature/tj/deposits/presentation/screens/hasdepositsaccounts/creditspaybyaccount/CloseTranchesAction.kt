/*
 * Adapts a close callback that returns a Job into a plain no-argument action, and discards that
 * Job.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import kotlinx.coroutines.Job

internal class CloseTranchesAction(
    private val closeListTranches: () -> Job
) : () -> Unit {
    override fun invoke() {
        closeListTranches()
    }
}
