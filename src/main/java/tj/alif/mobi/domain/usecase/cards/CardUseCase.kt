/*
 * Declares card operations: BIN checks, renaming, blocking, deletion, adding, lookup, history and
 * cached card lists. Results come in several shapes: Flows of ResultData, a Flow of Resource, and
 * plain values or flows. Suspend members must be called from a coroutine, while flow members do
 * their work only when collected.
 */
package tj.alif.mobi.domain.usecase.cards

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.card.RecipientInfo
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.add_card.AddCardStatusData
import tj.alif.mobi.core.model.history.HistoryPayload

interface CardUseCase {

    fun validateCardBinAsync(cardBin: String): Flow<ResultData<CheckCardBinPayload>>

    fun updateCardName(cardName: String, id: String): Flow<ResultData<Unit>>

    fun blockCard(id: String): Flow<ResultData<Unit>>

    fun deleteCardById(id: String): Flow<ResultData<Unit>>

    fun getCardDetails(token: String?, field: String, gate: String): Flow<String>

    fun getCardById(id: String): Flow<CardData?>

    fun addCardAsync(addCardRequest: AddCardRequest): Flow<AddCardStatusData?>

    /**
     * Because this is suspend and also returns a Flow, the caller needs a coroutine both to obtain
     * the flow and to collect it.
     */
    suspend fun cardRecipientInfo(cardBin: String): Flow<Resource<RecipientInfo?>>

    fun getHistoryByParamsAsync(params: JSONObject): Flow<ResultData<List<HistoryPayload>?>>

    suspend fun getCardBaseUrl(): String

    suspend fun hasCardAdded(): Boolean

    /**
     * Returns Unit, so this call hands no card list back to its caller.
     */
    suspend fun getCardsByOrder()

    fun isAzo(): Flow<Boolean>

    fun getCachedCardsByOrder(): Flow<List<CardData?>>

    suspend fun getProvidersImgUrl(): String

    /**
     * This is the only plain-value getter here that is not suspend, so it can be called outside a
     * coroutine.
     */
    fun getAuthToken(): String

    suspend fun getPhoneNumber(): String
}
