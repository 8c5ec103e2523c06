/*
 * Adapts a bottom-sheet closing function that returns a Job into a plain no-argument action.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import kotlinx.coroutines.Job

internal class CloseBottomSheetAction(
    val closeBottomSheet: Function0<Job>
) : Function0<Unit> {

    override fun invoke() {
        // The Job is dropped, so invoke returns without waiting for the close to finish.
        closeBottomSheet.invoke()
    }
}
