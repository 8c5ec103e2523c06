/*
 * Adapts a sheet opener that returns a Job to a plain callback and discards the Job.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import kotlinx.coroutines.Job

class OpenBottomSheetAction(
    private val openBottomSheet: () -> Job
) : () -> Unit {
    override fun invoke() {
        openBottomSheet()
    }
}
