/*
 * On a flow error, turns the Throwable into a result with ErrorMessages.toErrorResult and emits it
 * downstream.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorCollectSuspendLambda :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = collector.emit(ErrorMessages.toErrorResult(error))
}
