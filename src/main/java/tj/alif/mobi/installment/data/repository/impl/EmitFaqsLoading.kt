/*
 * Pushes one Resource.Loading into a FaqModel flow and suspends until the downstream collector has
 * taken it.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.FaqModel

private suspend fun FlowCollector<Resource<FaqModel>>.emitFaqsLoading() {
    emit(Resource.Loading())
}
