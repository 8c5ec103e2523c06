/*
 * Turns each ErrorEvent into a FailureResult that carries its exception and emits it to the
 * wrapped flow collector.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class MyIdExceptionEmitter(private val collector: FlowCollector<Any?>) : suspend (ErrorEvent) -> Unit {
    override suspend operator fun invoke(item: ErrorEvent) {
        collector.emit(FailureResult(item.exception))
    }
}
