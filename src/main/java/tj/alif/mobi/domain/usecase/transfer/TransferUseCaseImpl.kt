/*
 * Exposes transfer, card, contact, config and payment operations by delegating each call to one of
 * the five injected repositories, so the caller works with flows and suspend functions instead of
 * raw responses. Many methods return the repository flow unchanged or map its items to domain
 * models with toFrequentTransferData, toTransferData or toPaymentMethodData. The rest wrap a
 * repository call in a cold flow that checks for code 200 and a non-null payload, emits
 * ResultData.success or ResultData.error, turns thrown exceptions into errors in catch, and runs
 * upstream on Dispatchers.IO through flowOn. The class keeps no mutable state of its own.
 */
package tj.alif.mobi.domain.usecase.transfer

import android.database.Cursor

import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.BalanceCardByPanPayLoad
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.toPaymentMethodData
import tj.alif.mobi.core.model.requisite.common.ResponseData
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.model.transfer.TransferData
import tj.alif.mobi.core.model.transfer.WalletTransferData
import tj.alif.mobi.core.model.transfer.toFrequentTransferData
import tj.alif.mobi.core.model.transfer.toTransferData
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.contact.ContactRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.domain.data.transfer.TransferRepository

/**
 * Each call reads fresh from the repositories, so two calls never share results.
 */
class TransferUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val contactRepository: ContactRepository,
    private val transferRepository: TransferRepository
) : TransferUseCase {

    /**
     * The repository flow is returned unchanged, so its errors and dispatcher are whatever the
     * repository gives.
     */
    override fun checkWallet(shortCut: String): Flow<WalletTransferData> {
        return contactRepository.checkWallet(shortCut)
    }

    override fun getCardBalanceByPan(pan: String): Flow<ResultData<BalanceCardByPanPayLoad?>> {
        return cardRepository.getCardBalanceByPan(pan)
    }

    /**
     * The request runs only when the flow is collected. Success needs all three of a non-null
     * response, code 200 and a non-null payload; for example, code 200 with a null payload still
     * emits an error carrying the response message.
     */
    override fun getCardsByPhone(params: JSONObject): Flow<ResultData<List<CardsByPhonePayload>>> {
        return flow {
            val getCards = cardRepository.getCardsByPhone(params)
            val payload = getCards?.payload
            if (getCards != null && getCards.code == 200 && payload != null) {
                emit(ResultData.success(payload))
            } else {
                // When getCards itself is null, the Throwable is built with a null message.
                emit(ResultData.error(Throwable(getCards?.message)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Null cards are dropped before the list reaches CardsRemittanceFlow. An upstream exception is
     * only printed, so the flow then ends without emitting anything further.
     */
    override fun getCardsRemittance(): Flow<List<CardData>> {
        // Only the saved Russian (unisoft) cards can pay a remittance.
        return CardsRemittanceFlow(cardRepository.getCards().map { cards -> cards.filterNotNull() })
            .catch { it.printStackTrace() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The cursor is queried on Dispatchers.IO when collected. An exception is only printed, which
     * leaves the flow empty.
     */
    override fun getContactsByQuery(query: String): Flow<Cursor> {
        return flow {
            val contacts = contactRepository.getContactCursor(query)
            emit(contacts)
        }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)
    }

    /**
     * Only the first UZS rate is emitted. For example, a uzs list of [r1, r2] gives success(r1),
     * while an empty or null list gives an error with the response message.
     */
    override fun getCurrencyRate(): Flow<ResultData<CurrencyRates>> {
        return flow {
            val configResponse = configRepository.getCurrencies()
            val payload = configResponse?.payload
            if (configResponse != null && configResponse.code == 200 && payload != null) {
                // The elvis below fires only when uzs is null, because the let block ends in emit
                // and returns Unit, never null.
                payload.uzs?.let { uzs ->
                    if (uzs.isNotEmpty()) {
                        emit(ResultData.success(uzs.first()))
                    } else {
                        emit(ResultData.error(Throwable(configResponse.message!!)))
                    }
                } ?: emit(ResultData.error(Throwable(configResponse.message!!)))
            } else {
                // The !! throws when the response or its message is null, and the catch below then
                // emits that exception as the error.
                emit(ResultData.error(Throwable(configResponse?.message!!)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same filtering as getCardsRemittance, but the whole non-null card list is returned.
     */
    override fun getOnlyCards(): Flow<List<CardData>> {
        return cardRepository
            .getCards()
            .map { cards -> cards.filterNotNull() }
            .catch { it.printStackTrace() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Items are converted as pages arrive. There is no flowOn, so this runs in the collector's
     * context, and a failure is printed and ends the stream.
     */
    override fun getRecentTransfers(request: FrequentTransferRequest): Flow<PagingData<FrequentTransferData>> {
        return transferRepository.getRecentTransfers(request)
            .map { pagingData -> pagingData.map { it.toFrequentTransferData() } }
            .catch { it.printStackTrace() }
    }

    override fun getRequisiteFrequents(params: JSONObject): Flow<ResultData<FrequentRequisiteData>> {
        return transferRepository.getRequisiteFrequents(params)
    }

    /**
     * Unlike loadCachedTopTransfers, there is no catch here, so repository exceptions reach the
     * collector.
     */
    override fun getTopTransfers(params: FrequentTransferRequest): Flow<List<FrequentTransferData>> {
        return transferRepository.getTopTransfers(params)
            .map { transfers -> transfers.map { it.toFrequentTransferData() } }
    }

    /**
     * This reads the flag that saveTransferFinalTooltipState writes through the same repository.
     */
    override suspend fun getTransferFinalTooltipState(): Boolean {
        return configRepository.getTransferFinalTooltipState()
    }

    /**
     * This reads the flag that saveTransferInitialTooltipState writes.
     */
    override suspend fun getTransferInitialTooltipState(): Boolean {
        return configRepository.getTransferInitialTooltipState()
    }

    override suspend fun getUIBaseUrl(): String {
        return configRepository.getUIBaseUrl()
    }

    override suspend fun getWalletNumber(): String {
        return configRepository.getWalletNumber()
    }

    /**
     * This reads the stored flag that setFirstTransaction changes through
     * changeFirstTransactionAdjust.
     */
    override suspend fun isFirstTransaction(): Boolean {
        return transferRepository.isFirstTransactionAdjust()
    }

    /**
     * Cached entries come through as a plain list, while loadTopTransfers pages the same kind of
     * data.
     */
    override fun loadCachedTopTransfers(params: FrequentTransferRequest): Flow<List<FrequentTransferData>> {
        return transferRepository.getCachedTopTransfersFlow(params)
            .map { transfers -> transfers.map { it.toFrequentTransferData() } }
            .catch { it.printStackTrace() }
    }

    /**
     * This is the paged variant; it maps items the same way and swallows errors by printing them.
     */
    override fun loadTopTransfers(params: FrequentTransferRequest): Flow<PagingData<FrequentTransferData>> {
        return transferRepository.getTopTransfersWithPaging(params)
            .map { pagingData -> pagingData.map { it.toFrequentTransferData() } }
            .catch { it.printStackTrace() }
    }

    /**
     * The repository flow is returned unchanged.
     */
    override fun performTransfer(payRequisiteRequest: PayRequisiteRequest): Flow<ResponseData> {
        return paymentRepository.performTransferRequisite(payRequisiteRequest)
    }

    override fun deleteTopTransfer(id: String): Flow<ResultData<Unit>> {
        return flow {
            val response = transferRepository.deleteTopTransfer(id)
            // A null response or any other code emits an error and leaves the cached entry
            // untouched.
            if (response != null && response.code == 200) {
                // The cached entry is dropped only once the server has confirmed the deletion
                transferRepository.deleteCachedTopTransfer(id)
                emit(ResultData.success(Unit))
            } else {
                emit(ResultData.error(Throwable(response?.message)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The stored value is what getTransferFinalTooltipState later returns.
     */
    override suspend fun saveTransferFinalTooltipState(show: Boolean) {
        configRepository.saveTransferFinalTooltipState(show)
    }

    override suspend fun saveTransferInitialTooltipState(show: Boolean) {
        configRepository.saveTransferInitialTooltipState(show)
    }

    /**
     * This writes the flag that isFirstTransaction reads.
     */
    override suspend fun setFirstTransaction(value: Boolean) {
        transferRepository.changeFirstTransactionAdjust(value)
    }

    /**
     * A null response emits nothing, and an exception is only printed, so the collector can see
     * the flow complete with no TransferData.
     */
    override fun transferC2C(body: JSONObject): Flow<TransferData> {
        return flow {
            val response = transferRepository.transferC2C(body)
            response?.let {
                emit(it.toTransferData())
            }
        }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)
    }

    /**
     * The method string is forwarded as is; the null and error handling match transferC2C.
     */
    override fun transferP2P(method: String, params: JSONObject): Flow<TransferData> {
        return flow {
            val response = transferRepository.transferP2P(method, params)
            response?.let {
                emit(it.toTransferData())
            }
        }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)
    }

    /**
     * The null and error handling match transferC2C: a null response or an exception yields an
     * empty flow.
     */
    override fun transferTopUp(params: JSONObject): Flow<TransferData> {
        return flow {
            val response = transferRepository.transferTopUp(params)
            response?.let {
                emit(it.toTransferData())
            }
        }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)
    }

    /**
     * Each method is mapped to PaymentMethodData, with no catch or flowOn, so errors and the
     * dispatcher come from the repository flow.
     */
    override fun updatePaymentMethods(): Flow<List<PaymentMethodData>> {
        return paymentRepository.updatePaymentMethods()
            .map { methods -> methods.map { it.toPaymentMethodData() } }
    }

    /**
     * Same success rule as getCardsByPhone: non-null response, code 200 and a non-null payload.
     */
    override fun validationCardBin(cardBin: String): Flow<ResultData<CheckCardBinPayload>> {
        return flow {
            val response = cardRepository.validationCardBin(cardBin)
            val payload = response?.payload
            if (response != null && response.code == 200 && payload != null) {
                emit(ResultData.success(payload))
            } else {
                emit(ResultData.error(Throwable(response?.message)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    override fun validationShortCut(shortCut: String): Flow<ResultData<CheckCardBinPayload>> {
        return flow {
            val response = cardRepository.validationShortCut(shortCut)
            val payload = response?.payload
            if (response != null && response.code == 200 && payload != null) {
                emit(ResultData.success(payload))
            } else {
                // With a null response or message, the !! throws inside the flow, and the catch
                // then emits that exception as the error instead.
                emit(ResultData.error(Throwable(response?.message!!)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }
}
