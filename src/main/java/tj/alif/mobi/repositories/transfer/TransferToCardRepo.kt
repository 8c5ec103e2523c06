/*
 * Wraps three CardApi calls as cold flows. Each flow runs its request only when collected, first
 * emits Loading, then awaits the deferred response and maps the body's code to Success, Empty or
 * Error.
 */
package tj.alif.mobi.repositories.transfer

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi

class TransferToCardRepo @Inject constructor(
    private val cardApi: CardApi,
) {

    /**
     * A missing body gives a null code, which falls to the else branch and emits Error with an
     * empty message.
     */
    fun checkCardPan(cardPan: String): Flow<Resource<CheckCardBinModel>> = flow {
        emit(Resource.Loading())
        val response = cardApi.validateCardBinAsync(cardPan).await()
        val model = response.body()

        // The result is chosen by the code inside the body, not by the HTTP status
        when (model?.code) {
            200 -> emit(Resource.Success(model))
            404 -> emit(Resource.Empty())
            // This branch only matches when the body exists, so its message is passed as is,
            // without the empty-string fallback.
            1587 -> emit(Resource.Error(model.message))
            else -> emit(Resource.Error(model?.message ?: ""))
        }
    }

    /**
     * There is no dedicated error code here, so every code other than 200 and 404 becomes a
     * generic Error.
     */
    fun getAllUserCards(): Flow<Resource<CardModel>> = flow {
        emit(Resource.Loading())
        val response = cardApi.getCardsAsync().await()
        val model = response.body()

        when (model?.code) {
            200 -> emit(Resource.Success(model))
            404 -> emit(Resource.Empty())
            else -> emit(Resource.Error(model?.message ?: ""))
        }
    }

    fun getCardPan(params: JSONObject): Flow<Resource<SimpleModel>> = flow {
        // The body is built before Loading is emitted, so a conversion failure throws before the
        // collector sees any state.
        val body = params.toJsonRequestBody()

        emit(Resource.Loading())
        val response = cardApi.getPanAndExpAsync(body).await()
        val model = response.body()

        when (model?.code) {
            200 -> emit(Resource.Success(model))
            404 -> emit(Resource.Empty())
            else -> emit(Resource.Error(model?.message ?: ""))
        }
    }
}
