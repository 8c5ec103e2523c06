/*
 * Puts a FailureResult's exception into the view model's state as its error through
 * IdentificationViewModel.updateState.
 */
package uz.myid.android.sdk

class ViewModelStateLambda(
    private val host: IdentificationViewModel,
) : (FailureResult) -> Unit {
    override fun invoke(result: FailureResult) {
        IdentificationViewModel.updateState(
            host,
            error = result.exception
        )
    }
}
