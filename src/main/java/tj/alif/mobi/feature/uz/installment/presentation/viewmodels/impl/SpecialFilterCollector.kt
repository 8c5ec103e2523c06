/*
 * Wraps a Boolean collector so that false values are dropped and only true values reach it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    // Passes only true values downstream
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
