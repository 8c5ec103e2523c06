/*
 * Records how a flow finished and publishes a matching RetryState to the holder's state flow, with
 * one value for normal completion and another for an error.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateLambda(
    private val viewModel: ScopedStateHolder,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    @JvmField
    var cause: Throwable? = null

    override suspend fun invoke(flowCollector: FlowCollector<*>, th: Throwable?) {
        this.cause = th
        if (th == null) {
            viewModel.stateFlow.value = RetryState(0L, true, 1)
        } else {
            viewModel.stateFlow.value = RetryState(0L, false, 3)
        }
    }
}
