/*
 * Passes each failure's exception to the view model's updateState. collectUpdates uses it as its
 * collector.
 */
package uz.myid.android.sdk

internal class StateUpdater(private val identifyViewModel: IdentificationViewModel) : (FailureResult) -> Unit {
    override operator fun invoke(failure: FailureResult) {
        identifyViewModel.updateState(exception = failure.exception)
    }
}
