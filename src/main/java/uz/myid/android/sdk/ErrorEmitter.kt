/*
 * Turns a flow failure into an error result through ErrorMessages and emits it downstream without
 * rethrowing.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        val failure = ErrorMessages.toErrorResult(throwable)
        collector.emit(failure)
    }
}
