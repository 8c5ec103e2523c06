/*
 * Sets a card's default account on the server. On a code 200 reply it updates the local Visa cache
 * and posts a change event before emitting Success, otherwise it emits Error.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

fun CardsRepositoryImpl.flowSetDefaultAccount(
    jsonRequest: JSONObject,
    reSendData: Int?
) = flow<Resource<InfoModel>> {
    val response = cardApi.setVisaDefaultAccountAsync(
        body = jsonRequest.toJsonRequestBody()
    ).await()
    // Если все хорошо - изменение на серевере
    // также меняем в кеше приложении
    if (response.body()?.code == 200 && response.body() != null) {
        // Кладем отправленное значение в ответ
        response.body()?.payload = reSendData
        // jsonRequest must hold cardTokenId or getString throws; the cache entry is keyed by that
        // token.
        val cardTokenId = jsonRequest.getString("cardTokenId")
        updateVisaCache(cardTokenId, reSendData)
        LiveBus.changedCardAccount.postValue(true)

        // The payload now holds reSendData, so collectors get back the value that was sent.
        emit(Resource.Success(response.body()!!))
    } else {
        // The body's message and code are used first; the HTTP message and code fill in when the
        // body or that field is null.
        emit(
            Resource.Error<InfoModel>(
                response.body()?.message ?: response.message(),
                response.body()?.code ?: response.code()
            )
        )
    }
}
