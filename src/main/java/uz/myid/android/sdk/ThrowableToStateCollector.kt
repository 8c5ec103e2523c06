/*
 * Emits the result that ErrorMessages builds from the stored throwable to the given collector,
 * once on each invocation.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

class ThrowableToStateCollector(
    private val collector: FlowCollector<Any?>,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        collector.emit(ErrorMessages.toErrorResult(error))
    }
}
