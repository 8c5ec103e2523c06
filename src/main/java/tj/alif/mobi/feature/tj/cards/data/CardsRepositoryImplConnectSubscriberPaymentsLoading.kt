/*
 * Emits one Resource.Loading to a SimpleModel collector and returns; no request is made and no
 * state is kept.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel

internal class CardsRepositoryImplConnectSubscriberPaymentsLoading(
): suspend (FlowCollector<Resource<SimpleModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<SimpleModel>>) {

        collector.emit(Resource.Loading())

    }
}
