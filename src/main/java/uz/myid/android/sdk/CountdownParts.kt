package uz.myid.android.sdk

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The ban countdown's pace: one second a step. */
internal class DelaySuspendLambda : suspend (Long) -> Unit {
    override suspend fun invoke(seconds: Long) = delay(1000L)
}

/** The ban countdown's seconds, passed on. */
internal class CountdownFlowBody(private val seconds: Flow<Long>) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) = collector.emitAll(seconds)
}

/** Each second left of the ban, shown through the holder's state. */
internal class CountdownCollector(private val holder: ScopedStateHolder) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        holder.stateFlow.value = RetryState(value, false, 2)
    }
}
