/*
 * Hands a failure's exception to the identification ViewModel as its error state.
 */
package uz.myid.android.sdk

class ErrorMessageHandler(
    private val viewModel: IdentificationViewModel
) : (FailureResult) -> Unit {
    override fun invoke(failure: FailureResult) {
        val exception = failure.exception
        viewModel.updateState(error = exception)
    }
}
