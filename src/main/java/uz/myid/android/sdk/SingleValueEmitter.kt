/*
 * A suspend flow block that emits the single Long it was built with to the given collector, then
 * returns.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class SingleValueEmitter(
    private val value: Long
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        collector.emit(value)
    }
}
