/*
 * Turns a throwable into a failure result through ErrorMessages and emits it to the collector.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FailureResult>.emitErrorFlow(error: Throwable) {
    return emit(ErrorMessages.toErrorResult(error))
}
