/*
 * Wraps one Visa requisites request in a cold flow that emits Loading first, then maps the
 * response code to Success, Empty or Error, with the work run on the IO dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.PropsDataModel
import tj.alif.mobi.domain.data.card.CardRepository

class VisaPropsUseCase @Inject constructor(private val cardRepository: CardRepository) {
    operator fun invoke(params: JSONObject): Flow<Resource<PropsDataModel>> = flow {
        val response = cardRepository.getVisaRequisites(params)
        // A null response matches neither code check and ends as Error with the fallback message.
        when {
            response?.code == 200 -> {
                emit(Resource.Success(response))
            }
            response?.code == 404 -> {
                emit(Resource.Empty())
            }
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }
    }.onStart {
        // Emitted before the repository call, on each new collection of the flow.
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)
}
