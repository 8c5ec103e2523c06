/*
 * Emits one Resource.Loading to a GPayCardTokenStatus collector and returns, without making any
 * request or holding state.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus

internal class CardsRepositoryImplCheckGooglePayCardStatusLoading(
): suspend (FlowCollector<Resource<GPayCardTokenStatus>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<GPayCardTokenStatus>>) {

        collector.emit(Resource.Loading())

    }
}
