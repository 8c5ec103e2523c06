/*
 * Wraps a string collector and passes on only non-empty values, so empty strings never reach it.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

class CheckAccountFilterCollector(private val collector: FlowCollector<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
