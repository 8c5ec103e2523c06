/*
 * Emits one Resource.Loading into a collector of CountriesForChangeNumber lists each time it is
 * invoked.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber

internal class CountriesForChangeNumberLoading {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<CountriesForChangeNumber>>>) {
        collector.emit(value = Resource.Loading())
    }
}
