/*
 * Emits one Resource.Loading and completes, typed for SimpleModel collectors.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel

fun flowVisaDetailsLoading() = flow<Resource<SimpleModel>> {
    emit(Resource.Loading())
}
