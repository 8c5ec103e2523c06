/*
 * Wraps a Boolean flow so that collecting it yields only its true values, by putting
 * BooleanFilterCollector around the caller's collector.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val flow: Flow<Boolean>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(BooleanFilterCollector(collector))
}
