/*
 * Forwards navigation values to the wrapped collector only when they are an error step that
 * carries a message.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.feature.uz.installment.data.models.common.NavigationData

class NavigationFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as NavigationData
        // Both tests must pass: an ERROR step with an empty message is dropped, and so is every
        // non-error step.
        if (data.currentStep == Requirements.ERROR && data.errorMessage.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
