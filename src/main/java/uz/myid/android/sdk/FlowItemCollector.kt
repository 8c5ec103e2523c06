/*
 * Wraps a FlowCollector so an ErrorEvent can be passed to collectResponse through a single suspend
 * call.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class FlowItemCollector(
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke(event: ErrorEvent) {
        collector.collectResponse(event)
    }
}
