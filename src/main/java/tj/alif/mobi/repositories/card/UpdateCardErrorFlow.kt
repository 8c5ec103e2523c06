/*
 * When collected, sends the JSON parameters to the update-card endpoint and reports a failure as
 * an Error screen state.
 */
package tj.alif.mobi.repositories.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.repositories.tranche.ScreenState

internal fun CardRepository.updateCardErrorFlow(params: JSONObject): Flow<ScreenState.Error> =
    flow {
        val body = params.toJsonRequestBody()
        val cardModel: CardModel? = cardApi.updateCardAsync(body).await().body()
        // A null body or a non-200 code counts as failure; on success the flow completes without
        // emitting.
        if (cardModel == null || cardModel.code != 200) {
            emit(ScreenState.Error(cardModel?.message.toString(), null))
        }
    }
