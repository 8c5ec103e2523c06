/*
 * Passes each true value on to the wrapped collector and drops every false one.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Boolean, or the cast throws.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
