/*
 * Wraps a Boolean flow so that each collection goes through SpecialFilterCollector. Its collectors
 * therefore receive only the true values, in their original order.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
        SpecialFilterCollector(collector)
    )
}
