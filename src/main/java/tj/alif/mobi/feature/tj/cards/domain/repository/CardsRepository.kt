/*
 * Declares the data contract for the cards feature: listing, deleting, blocking and renaming
 * cards, Visa accounts and details, Google Pay provisioning, history, ordered cards, card updates
 * and subscriber payments. All but one member return a Flow of Resource, which callers collect to
 * observe the outcome. getTransferToCardMethod instead suspends and returns a nullable model. The
 * two subscriber-payment mutations both suspend and return a Flow. CardsUseCaseImpl and
 * VSPSUseCase pass their arguments to this contract unchanged.
 */
package tj.alif.mobi.feature.tj.cards.domain.repository

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.gpay.GPayCardModel
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus
import tj.alif.mobi.core.model.card.vsps.VSPSModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

interface CardsRepository {

    fun getCards(isRefresh: Boolean): Flow<Resource<CardModel>>

    fun deleteCard(id: String): Flow<Resource<CardModel>>

    fun blockCard(id: String, isBlock: Boolean): Flow<Resource<SimpleModel>>

    fun changeName(cardName: String, id: String): Flow<Resource<SimpleModel>>

    fun setVisaDefaultAccount(params: JSONObject, reSendData: Int?): Flow<Resource<InfoModel>>

    fun getVisaAccounts(token: String, isRefresh: Boolean): Flow<Resource<CardBalanceModel>>

    fun addToGooglePay(cardToken: String, path: String): Flow<Resource<GPayCardModel>>

    fun checkGooglePayCardStatus(cardToken: String): Flow<Resource<GPayCardTokenStatus>>

    fun getHistoryByParams(cardId: String): Flow<Resource<HistoryModel>>

    fun getVisaDetails(token: String?, field: String, gate: String): Flow<Resource<SimpleModel>>

    fun getOrderedCards(isFromCards: Boolean): Flow<Resource<List<VisaOrder>>>

    /**
     * Returns null rather than a Resource, and CardsUseCaseImpl.getTransferMethod turns both a
     * null model and a model with a null payload into an error.
     */
    suspend fun getTransferToCardMethod(): UiTransferCategoryModel?

    fun updateCards(cards: List<CardPayload>): Flow<Resource<Boolean>?>

    /**
     * Being suspend and also returning a Flow, this needs a coroutine to obtain the Flow and a
     * second step to collect it, as does cancelSubscriberPayments.
     */
    suspend fun connectSubscriberPayments(
        cardGate: String?,
        cardToken: String?,
        merchantName: String?,
        instructionId: Int
    ): Flow<Resource<SimpleModel>>

    suspend fun cancelSubscriberPayments(
        cardGate: String?,
        cardToken: String?,
        merchantName: String?
    ): Flow<Resource<SimpleModel>>

    fun getCardSubscriberPayments(gate: String, token: String): Flow<Resource<VSPSModel>>

}
