/*
 * Emits one Resource.Loading and completes, giving a loading state typed for HistoryModel
 * collectors.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.history.HistoryModel

fun flowHistoryByParamsLoading() = flow<Resource<HistoryModel>> {
    emit(Resource.Loading())
}
