/*
 * Runs a countdown into a ScopedStateHolder. A flow of numbers from seconds - 1 down to 0 is
 * built, given a start step and made conflated, then wrapped by CountdownFlowBody. The result is
 * collected into the holder, and a completion step also receives the holder.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class CountdownTimerJob(
    private val countdown: ScopedStateHolder,
    private val seconds: Long
) {
    suspend operator fun invoke() {
        // For seconds = 3 the range yields 2, 1, 0 and the start step is given 3. With conflate, a
        // slow collector skips straight to the newest value.
        val countdownFlow = (seconds - 1 downTo 0).asFlow()
            .onEach(DelaySuspendLambda())
            .onStart(SingleValueEmitter(seconds))
            .conflate()
        flow(CountdownFlowBody(countdownFlow))
            .onCompletion(LoadingStateLambda(countdown))
            .collect(CountdownCollector(countdown))
    }
}
