/*
 * Declares the contract for card, account and order data. Suspend members return a single value,
 * often nullable. Flow members deliver values through collection, some wrapped in Resource or
 * ResultData and some bare. Several members are paired by name, with one for a remote action and
 * one for a cached copy, such as updateCardNameAsync and updateCachedCardName. The interface does
 * not link these pairs, so a caller that wants both effects must call both.
 */
package tj.alif.mobi.domain.data.card

import android.content.Context

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.enums.ScreenState
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.AbilityPayload
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.BalanceCardByPanPayLoad
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OTPState
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.card.PropsDataModel
import tj.alif.mobi.core.model.card.RecipientInfo
import tj.alif.mobi.core.model.card.SecretKey
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.add_card.AddCardStatusData
import tj.alif.mobi.core.model.card.monitoring.MonitoringStatusData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel

interface CardRepository {
    fun isAzo(): Flow<Boolean>
    /**
     * token may be null while field and gate are required, and the result arrives as a Flow of
     * String that must be collected.
     */
    fun getCardDetails(
        token: String?,
        field: String,
        gate: String
    ): Flow<String>

    /**
     * Both the list and each city in it may be null, so consumers check two levels inside the
     * Resource.
     */
    fun getDeliveryPoints(): Flow<Resource<List<Cities?>?>>
    suspend fun getCardBaseUrl(): String
    fun getInstallmentCard(): Flow<CardData?>
    suspend fun updateInstallmentCard()
    suspend fun totalBalanceInvisible(): Boolean
    fun getVisaPrices(): Flow<Resource<List<VisaInfo?>>>
    suspend fun getVisaRequisites(params: JSONObject) : PropsDataModel?
    suspend fun getRequisiteFile(params: JSONObject, context: Context, cardType: String): Flow<ScreenState>
    fun getVisaAbility(cardName: String): Flow<Resource<AbilityPayload?>>
    fun getOrderStatus(appID: String): Flow<Resource<OrderStatusPayload?>>
    fun postSecretKey(secretKey: SecretKey?): Flow<Resource<Boolean>>
    /**
     * Like getRequisiteFile, this is suspend but returns a Flow, so reaching the RecipientInfo
     * takes two steps.
     */
    suspend fun cardRecipientInfo(cardBin: String): Flow<Resource<RecipientInfo?>>
    fun getPaymentInfo(orderInfo: OrderInfo?): Flow<Resource<PaymentInfo?>>
    /**
     * The out projection lets the Resource carry any subtype of OTPState, and the state itself may
     * be null.
     */
    fun requestOtp(pinCode: String): Flow<Resource<out OTPState?>>

    suspend fun getPhoneNumber(): String
    /**
     * Unlike the other accessors here, this is neither suspend nor Flow-returning, so it can be
     * called outside a coroutine.
     */
    fun getAuthToken(): String
    suspend fun getProvidersImgUrl(): String
    fun getHistoryByParamsAsync(params: JSONObject): Flow<ResultData<List<HistoryPayload>?>>
    suspend fun getCardsByPhone(params: JSONObject): CardsByPhoneModel?
    suspend fun validationCardBin(cardBin: String): CheckCardBinModel?
    suspend fun validationShortCut(shortCut: String): CheckCardBinModel?
    suspend fun updateCardNameAsync(cardName: String, id: String): SimpleModel?
    suspend fun blockCardAsync(id: String, isBlock: Boolean): SimpleModel?
    suspend fun changeCardTotalBalanceStatus(cardData: CardData)
    suspend fun clearPaymentMethods()
    suspend fun loadCardsAsync(): CardModel?
    suspend fun deleteCardByIdAsync(id: String): CardModel?
    suspend fun loadCardsAndAccounts()
    /**
     * Returns a Boolean, while loadCardsAndAccounts returns Unit, so only this member reports an
     * outcome to the caller.
     */
    suspend fun getCardsAndAccounts(): Boolean
    suspend fun editCardsAndAccounts(cards: List<Account>): InfoModel?
    fun getCards(): Flow<List<CardData?>>
    suspend fun getCardsByPositionOrder()
    fun getCardBalanceByPan(pan: String): Flow<ResultData<BalanceCardByPanPayLoad?>>
    suspend fun updateCardStatusAndBalance()
    /**
     * Nullable at three levels: the emitted ResultData, its list and each CardPayload may all be
     * null.
     */
    fun updateWallets(): Flow<ResultData<List<CardPayload?>?>?>
    /**
     * Accepts null entries, matching the nullable elements that the card Flows emit.
     */
    suspend fun saveCardsToCache(cards: List<CardData?>)
    suspend fun changeTotalBalanceStatus(status: Boolean)
    suspend fun updateCachedCardName(cardName: String, id: String)
    suspend fun deleteCachedCardById(id: String)
    fun getCachedCardById(id: String): Flow<CardData?>
    /**
     * status is passed as a String, unlike the Boolean flags taken by blockCardAsync and
     * changeTotalBalanceStatus.
     */
    suspend fun changeCachedCardStatusById(status: String, id: String)
    suspend fun addCardAsync(addCardRequest: AddCardRequest): AddCardStatusData?
    fun getCachedCards(): Flow<List<CardData?>>
    fun getCachedCardsWithOutInstallment(): Flow<List<CardData?>>
    fun getCachedCardByPositionOrder(): Flow<List<CardData?>>
    /**
     * Returns a non-null MonitoringStatusData, while changeLocalMonitoringState takes the same
     * arguments but returns nothing.
     */
    suspend fun changeMonitoringState(state: Boolean, cardToken: String): MonitoringStatusData
    suspend fun changeLocalMonitoringState(state: Boolean, cardToken: String)
    suspend fun changeMonitoringErrorMessage(errorMessage: String, cardToken: String)
    /**
     * Takes no card token, unlike changeMonitoringErrorMessage, so its signature does not limit it
     * to one card.
     */
    suspend fun clearMonitoringErrorMessage()
}
