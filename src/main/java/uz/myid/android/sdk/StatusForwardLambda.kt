/*
 * Forwards a FailureResult's exception to the view model's updateState.
 */
package uz.myid.android.sdk

import kotlin.Unit

class StatusForwardLambda(val owner: IdentificationViewModel) : (FailureResult) -> Unit {
    override fun invoke(error: FailureResult) {
        owner.updateState(exception = error.exception)
    }
}
