/*
 * Implements CardsUseCase by forwarding each call to the injected CardsRepository with the same
 * arguments. Only checkGPayTokenStatus, getHistory and updateCardsNew are mapped onto differently
 * named repository methods. The only added logic is getTransferMethod, which wraps the
 * repository's suspend call in a new Flow that emits Loading, then Success or Error, and runs on
 * the IO dispatcher. Every other Flow is returned exactly as the repository builds it, so its
 * threading and Loading emissions depend on the repository.
 */
package tj.alif.mobi.feature.tj.cards.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.gpay.GPayCardModel
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.feature.tj.cards.domain.repository.CardsRepository

class CardsUseCaseImpl @Inject constructor(
    private val repository: CardsRepository
) : CardsUseCase {
    override fun getCards(isRefresh: Boolean): Flow<Resource<CardModel>> {
        return repository.getCards(isRefresh)
    }

    override fun deleteCard(id: String): Flow<Resource<CardModel>> {
        return repository.deleteCard(id)
    }

    override fun blockCard(id: String, isBlock: Boolean): Flow<Resource<SimpleModel>> {
        return repository.blockCard(id, isBlock)
    }

    override fun changeName(cardName: String, id: String): Flow<Resource<SimpleModel>> {
        return repository.changeName(cardName, id)
    }

    override fun setVisaDefaultAccount(params: JSONObject, reSendData: Int?): Flow<Resource<InfoModel>> {
        return repository.setVisaDefaultAccount(params, reSendData)
    }

    override fun getVisaAccounts(token: String, isRefresh: Boolean): Flow<Resource<CardBalanceModel>> {
        return repository.getVisaAccounts(token, isRefresh)
    }

    override fun addToGooglePay(cardToken: String, path: String): Flow<Resource<GPayCardModel>> {
        return repository.addToGooglePay(cardToken, path)
    }

    /**
     * Bridges the name difference to the repository's checkGooglePayCardStatus.
     */
    override fun checkGPayTokenStatus(cardToken: String): Flow<Resource<GPayCardTokenStatus>> {
        return repository.checkGooglePayCardStatus(cardToken)
    }

    override fun getHistory(cardId: String): Flow<Resource<HistoryModel>> {
        return repository.getHistoryByParams(cardId)
    }

    override fun getVisaDetails(token: String?, field: String, gate: String): Flow<Resource<SimpleModel>> {
        return repository.getVisaDetails(token, field, gate)
    }

    override fun getOrderedCards(isFromCards: Boolean): Flow<Resource<List<VisaOrder>>> {
        return repository.getOrderedCards(isFromCards)
    }

    // A missing model or payload is reported as an error with an empty message
    override fun getTransferMethod(): Flow<Resource<UiTransferCategoryModel>> = flow {
        // The repository call runs inside the flow builder, so it is made again on each
        // collection, not when getTransferMethod is invoked. flowOn moves it to Dispatchers.IO.
        val result: UiTransferCategoryModel? = repository.getTransferToCardMethod()
        // Success needs both a model and a non-null payload. For example, a model returned with
        // payload null still produces Error. An exception thrown by the repository is not
        // converted and reaches the collector after Loading.
        if (result?.payload != null)
            // Because onStart runs before the builder, collectors always see Loading first and
            // then exactly one Success or Error.
            emit(Resource.Success(result))
        else
            emit(Resource.Error(""))
    }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)

    /**
     * Returns the repository Flow as is, including any null emissions.
     */
    override fun updateCardsNew(cards: List<CardPayload>): Flow<Resource<Boolean>?> {
        return repository.updateCards(cards)
    }

}
