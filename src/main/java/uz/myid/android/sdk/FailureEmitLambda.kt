/*
 * Turns an error event into a failure result and emits it to the collector.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun failureEmitLambda(item: ErrorEvent, collector: FlowCollector<IdentificationResult>) {
    collector.emit(FailureResult(item.exception))
}
