/*
 * Lets a FlowCollector<Any> collect another flow. Each value the flow emits is forwarded through
 * EmitFlowCollector to this collector's emit.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value it gets on to [downstream]. */
internal class EmitFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value)
}

internal suspend inline fun FlowCollector<Any>.collectFlow(flow: Flow<Any>) =
    flow.collect(EmitFlowCollector(this))
