package uz.myid.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every item of flow through an EmitFlowCollector wrapping this collector, and suspends
 * until flow completes.
 */
internal suspend inline fun FlowCollector<Any>.collectFlow(flow: Flow<Any>) =
    flow.collect(EmitFlowCollector(this))
