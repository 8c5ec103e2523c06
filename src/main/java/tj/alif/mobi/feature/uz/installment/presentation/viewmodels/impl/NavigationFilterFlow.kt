/*
 * Wraps a NavigationData flow so that collectors receive only error steps with a non-empty
 * message; each collect call makes a new NavigationFilterCollector to do the filtering.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.uz.installment.data.models.common.NavigationData

class NavigationFilterFlow(private val flow: Flow<NavigationData>) :
    Flow<NavigationData> {
    override suspend fun collect(collector: FlowCollector<NavigationData>) =
        flow.collect(NavigationFilterCollector(collector))
}
