/*
 * Suspending function object that hands each ErrorEvent, with its FlowCollector, to
 * HttpResponseHandler.collectResponse.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectSuspendLambda(val collector: FlowCollector<Any?>) : suspend (ErrorEvent) -> Unit {
    override suspend fun invoke(error: ErrorEvent) {
        HttpResponseHandler.collectResponse(collector, error)
    }
}
