/*
 * Declares payment-side data operations: payment methods and cards, payments, invoice and
 * no-billing payments, transfers, passport saving and local app data. One-shot lookups are suspend
 * functions returning nullable models. Invoice, phone check and transfer calls return flows,
 * mostly wrapped in ResultData or Resource.
 */
package tj.alif.mobi.domain.data.payment

import android.content.SharedPreferences

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.TransferDestinationModel
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.requisite.common.ResponseData
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest

interface PaymentRepository {
    /**
     * Callers must handle a null result, as with every nullable suspend function here.
     */
    suspend fun getPaymentMethod(): PaymentMethodModel?
    suspend fun getPaymentMethodByParams(params: JSONObject): PaymentMethodModel?
    suspend fun getCardsAsync(): CardModel?
    fun updatePaymentMethods(): Flow<List<PaymentMethodProps>>
    suspend fun payment(params: JSONObject): PaymentModel?
    suspend fun payNoBilling(noBillingPayRequest: NoBillingPayRequest): BaseResponse<String>?
    suspend fun getCities(): TransferDestinationModel?
    fun getInvoiceInfo(body: JSONObject): Flow<ResultData<InvoiceQRPaymentPayload>>
    fun payInvoice(body: JSONObject): Flow<ResultData<Unit>>
    fun checkPhone(phone: String): Flow<Resource<TransferRespModel>>
    /**
     * Takes the JSON body plus separate type and path strings, and wraps the result in Resource
     * like checkPhone.
     */
    fun payInternationalTransfer(jsonObject: JSONObject, type: String, path: String): Flow<Resource<TransferRespModel>>
    fun performTransferRequisite(payRequisiteRequest: PayRequisiteRequest): Flow<ResponseData>
    suspend fun getAppDataLocal(): AppDataEntity?
    suspend fun savePassport(params: JSONObject): SimpleModel?
    suspend fun getNoBillingById(merchantID: String, storeId: String): BaseResponse<NoBillingPayload>?
    suspend fun getSharedPreferences(): SharedPreferences
}
