/*
 * Wraps a card repository as a domain use case. Most methods pass straight through to the
 * repository. Block, delete, rename and BIN validation run inside cold flows instead: each calls
 * the remote operation and touches the local card cache only when the response code is 200. Each
 * then emits one ResultData Success or Error, and thrown exceptions become Error emissions.
 * Nothing runs until a collector subscribes.
 */
package tj.alif.mobi.domain.usecase.cards

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.add_card.AddCardStatusData
import tj.alif.mobi.domain.data.card.CardRepository

class CardUseCaseImpl @Inject constructor(private val cardRepository: CardRepository) : CardUseCase {

    // Upstream errors are swallowed: the flow simply completes without emitting.
    override fun addCardAsync(addCardRequest: AddCardRequest): Flow<AddCardStatusData?> = flow {
        // A null repository result is emitted as null rather than dropped.
        emit(cardRepository.addCardAsync(addCardRequest))
    }.catch { }

    /**
     * Any exception from the repository is caught and emitted to collectors as an Error.
     */
    override fun blockCard(id: String): Flow<ResultData<Unit>> = flow {
        val result = cardRepository.blockCardAsync(id, true)
        // A null result fails this check, so the Error below carries a Throwable with a null
        // message.
        if (result?.code == 200) {
            // The cache is marked blocked before Success is emitted, so collectors reacting to
            // Success already see the new status.
            cardRepository.changeCachedCardStatusById("blocked", id)
            emit(ResultData.Success(Unit))
        } else {
            emit(ResultData.Error(Throwable(result?.message)))
        }
    }.catch { emit(ResultData.Error(it)) }

    override suspend fun cardRecipientInfo(cardBin: String) = cardRepository.cardRecipientInfo(cardBin)

    override fun deleteCardById(id: String): Flow<ResultData<Unit>> = flow {
        val result = cardRepository.deleteCardByIdAsync(id)
        if (result?.code == 200) {
            // The cached card is removed only after the server accepts the delete, so a failed
            // request leaves the cache unchanged.
            cardRepository.deleteCachedCardById(id)
            emit(ResultData.Success(Unit))
        } else {
            emit(ResultData.Error(Throwable(result?.message)))
        }
    }.catch { emit(ResultData.Error(it)) }

    override fun getAuthToken() = cardRepository.getAuthToken()

    override fun getCachedCardsByOrder() = cardRepository.getCachedCardByPositionOrder()

    override suspend fun getCardBaseUrl() = cardRepository.getCardBaseUrl()

    override fun getCardById(id: String) = cardRepository.getCachedCardById(id)

    override fun getCardDetails(token: String?, field: String, gate: String) = cardRepository.getCardDetails(token, field, gate)

    /**
     * The repository call's return value is discarded, and callers get Unit.
     */
    override suspend fun getCardsByOrder() {
        cardRepository.getCardsByPositionOrder()
    }

    override fun getHistoryByParamsAsync(params: JSONObject) = cardRepository.getHistoryByParamsAsync(params)

    override suspend fun getPhoneNumber() = cardRepository.getPhoneNumber()

    override suspend fun getProvidersImgUrl(): String = cardRepository.getProvidersImgUrl()

    override suspend fun hasCardAdded() = cardRepository.getCardsAndAccounts()

    override fun isAzo() = cardRepository.isAzo()

    override fun updateCardName(cardName: String, id: String): Flow<ResultData<Unit>> = flow {
        val result = cardRepository.updateCardNameAsync(cardName, id)
        if (result?.code == 200) {
            // The cached name changes only on a 200 response, keeping it matched with the server.
            cardRepository.updateCachedCardName(cardName, id)
            emit(ResultData.Success(Unit))
        } else {
            emit(ResultData.Error(Throwable(result?.message)))
        }
    }.catch { emit(ResultData.Error(it)) }

    override fun validateCardBinAsync(cardBin: String): Flow<ResultData<CheckCardBinPayload>> = flow {
        val result = cardRepository.validationCardBin(cardBin)
        // A 200 response with a null payload still becomes an Error, which is why the non-null
        // assertion below cannot fail.
        if (result?.code == 200 && result.payload != null) {
            emit(ResultData.Success(result.payload!!))
        } else {
            emit(ResultData.Error(Throwable(result?.message)))
        }
    }.catch { emit(ResultData.Error(it)) }
}
