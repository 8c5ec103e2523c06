/*
 * Declares the transfer feature's operations: rates, frequent and top transfer lists, card and
 * wallet lookups, the transfers themselves, and a few stored flags. Reads return flows, some
 * wrapped in ResultData so errors arrive as values, others exposing raw models. The flag getters
 * and setters are suspend functions.
 */
package tj.alif.mobi.domain.usecase.transfer

import android.database.Cursor
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.BalanceCardByPanPayLoad
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.requisite.common.ResponseData
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.model.transfer.TransferData
import tj.alif.mobi.core.model.transfer.WalletTransferData

interface TransferUseCase {
    fun getCurrencyRate(): Flow<ResultData<CurrencyRates>>
    /**
     * Returns PagingData for the Paging library, unlike getTopTransfers, which yields a whole list
     * per emission.
     */
    fun getRecentTransfers(request: FrequentTransferRequest): Flow<PagingData<FrequentTransferData>>
    fun getTopTransfers (params: FrequentTransferRequest): Flow<List<FrequentTransferData>>
    fun getOnlyCards(): Flow<List<CardData>>
    fun getCardsRemittance(): Flow<List<CardData>>
    /**
     * Paged counterpart to loadCachedTopTransfers. Both take the same request type.
     */
    fun loadTopTransfers(params: FrequentTransferRequest): Flow<PagingData<FrequentTransferData>>
    fun loadCachedTopTransfers(params: FrequentTransferRequest): Flow<List<FrequentTransferData>>
    /**
     * Parameters travel as an untyped JSONObject, so callers must build whatever keys the
     * implementation reads.
     */
    fun getRequisiteFrequents(params: JSONObject): Flow<ResultData<FrequentRequisiteData>>
    fun checkWallet(shortCut: String): Flow<WalletTransferData>
    fun deleteTopTransfer(id: String): Flow<ResultData<Unit>>
    fun updatePaymentMethods(): Flow<List<PaymentMethodData>>
    /**
     * C2C, P2P and top-up transfers all take JSONObject bodies and emit TransferData without a
     * ResultData wrapper, so failures cannot arrive as ResultData errors.
     */
    fun transferC2C(body: JSONObject): Flow<TransferData>
    /**
     * The method string selects the P2P variant, and its accepted values are not constrained by
     * the type.
     */
    fun transferP2P(method: String,params: JSONObject): Flow<TransferData>
    fun transferTopUp(params: JSONObject): Flow<TransferData>
    suspend fun getWalletNumber(): String
    suspend fun isFirstTransaction(): Boolean
    /**
     * Pairs with isFirstTransaction. Each tooltip flag below likewise has a getter and a saver.
     */
    suspend fun setFirstTransaction(value: Boolean)
    suspend fun getUIBaseUrl(): String
    suspend fun getTransferInitialTooltipState(): Boolean
    suspend fun saveTransferInitialTooltipState(show: Boolean)
    suspend fun getTransferFinalTooltipState(): Boolean
    suspend fun saveTransferFinalTooltipState(show: Boolean)

    /**
     * The payload type is nullable, so a success may carry no balance.
     */
    fun getCardBalanceByPan(pan: String): Flow<ResultData<BalanceCardByPanPayLoad?>>

    /**
     * Emits ResponseData directly rather than through ResultData.
     */
    fun performTransfer(payRequisiteRequest: PayRequisiteRequest): Flow<ResponseData>

    fun getCardsByPhone(params : JSONObject): Flow<ResultData<List<CardsByPhonePayload>>>
    fun validationCardBin(cardBin: String): Flow<ResultData<CheckCardBinPayload>>
    fun validationShortCut(shortCut: String): Flow<ResultData<CheckCardBinPayload>>
    /**
     * Emits a raw android.database.Cursor rather than mapped models, so callers read rows by
     * column.
     */
    fun getContactsByQuery(query: String): Flow<Cursor>

}
