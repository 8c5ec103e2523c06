/*
 * Implements the payment repository over Retrofit calls, Room DAOs and shared preferences.
 * Flow-returning methods wrap one request and turn the response code into a Resource or ResultData
 * state, while suspend methods return the raw response body or null. updatePaymentMethods is the
 * one method that writes the local payment-method table, merges it with cached cards and refreshes
 * card balances through getCardBalance. getPaymentMethodByParams writes the active wallet's
 * account id into SettingsHelper, and payment clears the shared paymentMethodsCache.
 */
package tj.alif.mobi.domain.data.payment

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.database.entity.toPaymentMethodProps
import tj.alif.mobi.core.database.entity.toUzPaymentMethodEntity
import tj.alif.mobi.core.model.card.Balance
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
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.InstallmentMainApi
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.domain.data.config.paymentMethodsCache

/**
 * Every dependency arrives through constructor injection, and the class keeps no mutable state of
 * its own.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val paymentApi: PaymentApi,
    private val cardApi: CardApi,
    private val defaultPrefs: SharedPreferences,
    private val configDao: AppDataDao,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val cardDao: CardDao,
    private val installmentMainApi: InstallmentMainApi,
) : PaymentRepository {

    override fun checkPhone(phone: String): Flow<Resource<TransferRespModel>> =
        flow {
            // Loading goes out before the request, so collectors can show progress while the call
            // is in flight.
            emit(Resource.Loading())
            val resp = paymentApi.checkPhoneToTransfer(phone).await()
            // A missing body gives a null code and falls to the else branch, whose message then
            // reads "null" through toString.
            when (resp.body()?.code) {
                200 -> emit(Resource.Success(resp.body()!!))
                // 404 and the custom code 1616 both mean no match for the phone, so the result is
                // Empty rather than Error.
                404, 1616 -> emit(Resource.Empty())
                else -> emit(Resource.Error(resp.body()?.message.toString()))
            }
        }


    override suspend fun getAppDataLocal(): AppDataEntity? {
        return configDao.getAppData()
    }

    /**
     * Needs both code 200 and a non-null payload for Success. It emits no Loading state, and
     * updatePaymentMethods reads its one emission per card.
     */
    fun getCardBalance(id: String): Flow<Resource<Balance>> =
        flow {
            val resp = cardApi.getCardBalanceAsync(id).await()
            if (resp.body()?.code == 200 && resp.body()?.payload != null)
                emit(Resource.Success(resp.body()?.payload!!))
            else
                emit(Resource.Error(resp.body()?.message.toString()))
        }.flowOn(Dispatchers.IO)

    override suspend fun getCardsAsync(): CardModel? {
        return cardApi.getCardsAsync().await().body()
    }

    override suspend fun getCities(): TransferDestinationModel? {
        return paymentApi.getMtosDestionations().await().body()
    }


    override fun getInvoiceInfo(body: JSONObject): Flow<ResultData<InvoiceQRPaymentPayload>> =
        flow {
            val resp =
                installmentMainApi.getActiveInvoiceQRPaymentAsync(body.toJsonRequestBody())
                    .await()

            // Any exception from the request or await is turned into ResultData.error by the catch
            // below, so the flow does not throw to the collector.
            if (resp.body()?.code == 200 && resp.body()?.payload != null) {
                emit(ResultData.success(resp.body()!!.payload!!))
            } else {
                emit(ResultData.error(Throwable(resp.body()?.message.toString())))
            }
        }.catch { emit(ResultData.error(it)) }
            .flowOn(Dispatchers.IO)

    override suspend fun getNoBillingById(
        merchantID: String,
        storeId: String
    ): BaseResponse<NoBillingPayload>? {
        // The call runs on the IO dispatcher, and the body is returned as-is, or null when the
        // response has none.
        return withContext(Dispatchers.IO) {
            val resp = paymentApi.qrNoBillingAsync(merchantID, storeId).await()
            resp.body()
        }
    }


    override suspend fun getPaymentMethod(): PaymentMethodModel? {
        // The request sends an empty JSON object, the same body that updatePaymentMethods sends.
        val body = "{}".toRequestBody("application/json; charset=utf-8".toMediaType())
        return paymentApi.paymentMethodsAsync(body).await().body()
    }

    override suspend fun getPaymentMethodByParams(params: JSONObject): PaymentMethodModel? {
        val body = params.toJsonRequestBody()
        return paymentApi.paymentMethodsAsync(body).await().also { resp ->
            if (resp.body()?.code == 200) {
                resp.body()?.payload?.wallet?.also { wallet ->
                    val activeWallet = wallet.find { it1 -> it1.method == "wallet" }
                    // The account id comes from the first wallet entry whose method is "wallet".
                    // An empty string is stored when no entry matches.
                    SettingsHelper.setAccountId(activeWallet?.accountId ?: "")
                    // map is used only for its side effect: each balance is replaced in place by
                    // its currency-formatted form. Because these are the same objects, the
                    // returned body carries the formatted values.
                    wallet.map { item ->
                        item.balance = Utils.currencyFormatter(item.balance)
                    }
                }
            }
        }.body()
    }

    override suspend fun getSharedPreferences(): SharedPreferences {
        return defaultPrefs
    }


    override fun payInternationalTransfer(
        jsonObject: JSONObject,
        type: String,
        path: String
    ): Flow<Resource<TransferRespModel>> =
        flow {
            val body = jsonObject.toJsonRequestBody()
            // "transfer" and any unknown type both go to paymentAsync with the given path. Only
            // "transferByFio", "phone" and "topUpWallet" use their own endpoints.
            val resp = when (type) {
                "transferByFio" -> paymentApi.transferByFio(body).await()
                "phone" -> paymentApi.transferToPhone(body).await()
                "transfer" -> paymentApi.paymentAsync(path, body).await()
                "topUpWallet" -> paymentApi.paymentTopUpAsync(body).await()
                else -> {
                    paymentApi.paymentAsync(path, body).await()
                }
            }
            when {
                // There is no flowOn here, so the request runs in the collector's context. 200 and
                // 202 both count as plain success.
                resp.body()?.code == 200 || resp.body()?.code == 202 -> emit(
                    Resource.Success(
                        resp.body()!!
                    )
                )

                // 203 emits SuccessWeb, which marks a result that continues in a web step.
                resp.body()?.code == 203 -> {
                    emit(Resource.SuccessWeb(resp.body()!!))
                }

                (resp.body()?.code ?: 0) >= 1500 ->
                    emit(Resource.Error(resp.body()!!.message, 1500))

                else -> emit(Resource.Default())
            }
        }


    override fun payInvoice(body: JSONObject): Flow<ResultData<Unit>> = flow {
        val resp = installmentMainApi.createCreditInvoiceQRPaymentAsync(body.toJsonRequestBody())
            .await()
        // A null body also fails the 200 check, so it yields an error whose Throwable message may
        // be null.
        if (resp.body()?.code != 200) {

            emit(ResultData.error(Throwable(resp.body()?.message)))
        } else {
            emit(ResultData.success(Unit))
        }
    }.catch { emit(ResultData.error(it)) }
        .flowOn(Dispatchers.IO)

    override suspend fun payNoBilling(noBillingPayRequest: NoBillingPayRequest): BaseResponse<String>? {
        return withContext(Dispatchers.IO) {
            val resp = paymentApi.qrNoBillingPay(noBillingPayRequest).await()
            resp.body()
        }
    }


    override suspend fun payment(params: JSONObject): PaymentModel? {
        val body = params.toJsonRequestBody()
        // The shared cache is cleared before the request is sent, whatever the outcome of the
        // request.
        paymentMethodsCache = null
        return paymentApi.paymentAsync(body).await().body()
    }

    override fun performTransferRequisite(payRequisiteRequest: PayRequisiteRequest): Flow<ResponseData> =
        flow {
            emit(
                paymentApi.performRequisitePayAsync(payRequisiteRequest)
                    .await()
            )
        }
            .catch { }
            .flowOn(Dispatchers.IO)

    override suspend fun savePassport(params: JSONObject): SimpleModel? {
        // The passport endpoint path is resolved through Networking.getProfileUrlPath instead of
        // being a fixed route.
        return paymentApi.savePassport(
            Networking.getProfileUrlPath("mobi/users/passport"),
            params.toJsonRequestBody()
        ).await().body()
    }

    override fun updatePaymentMethods(): Flow<List<PaymentMethodProps>> =
        flow {
            val body = "{}".toRequestBody("application/json; charset=utf-8".toMediaType())
            // The table is cleared before the request. If the request throws, the outer catch ends
            // the flow with nothing emitted and the table stays empty.
            uzPaymentMethodDao.deleteUzPaymentMethods()
            paymentApi.paymentMethodsAsync(body).await().body()?.also {
                if (it.code == 200) {
                    it.payload?.card?.also { list ->
                        uzPaymentMethodDao.insertUzPaymentMethods(list.map { item -> item.toUzPaymentMethodEntity() })
                    }
                    it.payload?.wallet?.also { list ->
                        uzPaymentMethodDao.insertUzPaymentMethods(list.map { item -> item.toUzPaymentMethodEntity() })
                    }
                    // Only the first nasia entry is stored, by itself, with a single insert.
                    it.payload?.nasia?.also { list ->
                        list.firstOrNull()?.let { first -> uzPaymentMethodDao.insert(first.toUzPaymentMethodEntity()) }
                    }
                }
            }

            val cardList = cardDao.getCards()
            val uzPaymentMethodList = uzPaymentMethodDao.getPaymentMethods()
            val list = uzPaymentMethodList.map {
                val card = cardList.find { it1 -> it1.id == it.id }
                // Balance priority is as follows. A non-virtual card with a non-empty balance
                // wins, then the stored balance if it is non-empty, otherwise "0". For example, a
                // virtual card with "150" and an empty stored balance gives "0". cardName becomes
                // "" when no card matches the id.
                it.copy(
                    balance = (if (card?.isVirtual == false && card?.balance?.isNotEmpty() == true) card.balance
                    else if (it.balance.isNotEmpty()) it.balance
                    else "0") ?: it.balance,
                    status = card?.status ?: it.status,
                    maskedNumber = card?.maskedNumber ?: it.maskedNumber,
                    cardName = card?.cardName ?: ""
                )
            }
            // Emit the locally merged list first, then again once card balances are refreshed
            emit(list.map { it.toPaymentMethodProps() })
            // Card balances are fetched one by one, in list order, and written into the same
            // objects. Any resource without a model sets the balance to "0", including the Error
            // emitted from the inner catch.
            list.map {
                if (it.method == "card") {
                    getCardBalance(it.id).catch { e -> emit(Resource.Error(e.message.toString())) }.collect { resource ->
                        it.balance = resource.model?.balance ?: "0"
                    }
                }
            }
            // The refreshed balances are saved back before the second emission, so the next local
            // read sees them.
            uzPaymentMethodDao.insertUzPaymentMethods(list)
            emit(list.map { it.toPaymentMethodProps() })
        }
            .catch { }
            .flowOn(Dispatchers.IO)

}
