/*
 * Keeps the state of HttpResponseHandler.collectResponse across a suspension: the response and
 * collector it holds, the value it resumes with and a state word. On resumption it stores the
 * result, sets the sign bit of stateBits and calls collectResponse again with null arguments and
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class ResponseFetchContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var response: HttpResponse? = null

    @JvmField
    var collector: FlowCollector<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateBits = stateBits or Int.MIN_VALUE
        return HttpResponseHandler.collectResponse(null, null, this)
    }
}
