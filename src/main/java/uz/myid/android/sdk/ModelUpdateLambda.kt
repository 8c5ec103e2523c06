/*
 * Puts the exception carried by a FailureResult into the owning IdentificationViewModel's state
 * through updateState.
 */
package uz.myid.android.sdk

internal class ModelUpdateLambda(
    private val owner: IdentificationViewModel
) : (FailureResult) -> Unit {
    override fun invoke(failure: FailureResult) {
        with(owner) {
            updateState(failure = failure.exception)
        }
    }
}
