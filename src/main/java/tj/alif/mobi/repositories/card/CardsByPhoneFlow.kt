/*
 * When collected, posts the JSON parameters to the cards-by-phone endpoint and emits one resource
 * that classifies the reply.
 */
package tj.alif.mobi.repositories.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal fun CardRepository.cardsByPhoneFlow(params: JSONObject): Flow<Resource<CardsByPhoneModel>> =
    flow {
        val body = params.toJsonRequestBody()
        val cardModel = cardApi.getCardsByPhoneAsync(body).await().body()
        // Code 200 with a payload gives Success and 404 gives Empty; a null body or any other
        // code, even 200 without a payload, gives Error with the message or empty text.
        when {
            cardModel?.code == 200 && cardModel.payload != null -> {
                emit(Resource.Success(cardModel))
            }
            cardModel?.code == 404 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(cardModel?.message.orEmpty()))
            }
        }
    }
