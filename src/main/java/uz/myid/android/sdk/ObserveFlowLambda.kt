/*
 * Handles one request result for the view model by running the success handler first, then passing
 * what it returns to the failure handler.
 */
package uz.myid.android.sdk

internal class ObserveFlowLambda(
    private val owner: IdentificationViewModel,
    private val text: String,
) {

    suspend operator fun invoke(result: RequestResult) {
        ResultHandlers.onFailure(
            ResultHandlers.onSuccess(result, ResultSuccessAction(owner, text)),
            ResultFailureAction(owner)
        )
    }
}
