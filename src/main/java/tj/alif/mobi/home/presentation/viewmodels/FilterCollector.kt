/*
 * Wraps a collector and passes on only values that are true, dropping false ones.
 */
package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Boolean fails this cast.
        val shouldEmit = value as Boolean
        if (shouldEmit) {
            downstream.emit(value)
        }
    }
}
