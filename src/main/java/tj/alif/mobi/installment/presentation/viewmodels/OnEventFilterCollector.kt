/*
 * Acts as the gate between the flow wrapped by OnEventDispatcherFilter and the downstream
 * collector.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * @description Passes on only true values.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class OnEventFilterCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // takeIf yields null for false, which skips run and the downstream emit.
        value.takeIf { value }
            ?.run {
                thisUnsafeFlow.emit(value)
            }
    }
}
