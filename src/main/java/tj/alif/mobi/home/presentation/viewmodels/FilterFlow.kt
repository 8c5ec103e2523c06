/*
 * Filters a Boolean flow so that its collector receives only true values.
 */
package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // A new FilterCollector is made for each element, but it keeps no state between
            // values.
            FilterCollector(collector).emit(it)
        }
    }

}
