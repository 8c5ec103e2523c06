/*
 * Forwards each list to the wrapped collector only if it holds at least one element; empty lists
 * are dropped.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

class SpecialListFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
