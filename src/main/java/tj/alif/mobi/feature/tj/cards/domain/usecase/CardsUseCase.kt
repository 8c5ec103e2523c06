/*
 * Defines the card operations that callers above the domain layer use, implemented by
 * CardsUseCaseImpl over CardsRepository. Every member returns a Flow, including the transfer
 * method, which the repository exposes only as a suspend call returning a nullable model.
 */
package tj.alif.mobi.feature.tj.cards.domain.usecase

import kotlinx.coroutines.flow.Flow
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

interface CardsUseCase {

    fun getCards(isRefresh: Boolean): Flow<Resource<CardModel>>

    fun deleteCard(id: String): Flow<Resource<CardModel>>

    fun blockCard(id: String, isBlock: Boolean): Flow<Resource<SimpleModel>>

    fun changeName(cardName: String, id: String): Flow<Resource<SimpleModel>>

    fun setVisaDefaultAccount(params: JSONObject, reSendData: Int?): Flow<Resource<InfoModel>>

    fun getVisaAccounts(token: String, isRefresh: Boolean): Flow<Resource<CardBalanceModel>>

    fun addToGooglePay(cardToken: String, path: String): Flow<Resource<GPayCardModel>>

    /**
     * Named differently from the repository, so the implementation maps this to
     * checkGooglePayCardStatus.
     */
    fun checkGPayTokenStatus(cardToken: String): Flow<Resource<GPayCardTokenStatus>>

    /**
     * Maps to getHistoryByParams in the repository with the same card id.
     */
    fun getHistory(cardId: String): Flow<Resource<HistoryModel>>

    fun getVisaDetails(token: String?, field: String, gate: String): Flow<Resource<SimpleModel>>

    fun getOrderedCards(isFromCards: Boolean): Flow<Resource<List<VisaOrder>>>

    /**
     * Errors here carry an empty message when the repository has no model or no payload, so
     * callers cannot show a reason from it.
     */
    fun getTransferMethod(): Flow<Resource<UiTransferCategoryModel>>

    /**
     * The Flow element type is nullable, so collectors must expect null emissions instead of a
     * Resource.
     */
    fun updateCardsNew(cards: List<CardPayload>): Flow<Resource<Boolean>?>

}
