/*
 * Pairs a coroutine scope with a RetryState flow, exposed read-only as state, and a slot for the
 * running job.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScopedStateHolder(
    val scope: CoroutineScope,
) {
    val stateFlow = MutableStateFlow(RetryState())
    val state = stateFlow.asStateFlow()
    var job: Job? = null
}
