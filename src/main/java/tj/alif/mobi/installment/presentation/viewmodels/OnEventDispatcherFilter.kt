/*
 * Wraps a Boolean flow so that its collectors receive only true values.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEventDispatcherFilter(
    private val unsafeTransform: Flow<Boolean>,
) : Flow<Boolean> {

    /**
     * Each collect starts the wrapped flow anew through a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        unsafeTransform.collect(OnEventFilterCollector<Boolean>(collector))
}
