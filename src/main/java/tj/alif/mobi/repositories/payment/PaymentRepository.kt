/*
 * Wraps payment, card and identification network calls and keeps a local database copy of the
 * user's payment methods. Most calls just return the response body, or null when there is none; a
 * few wrap the result in a Flow. Payment-method responses go through refreshPaymentMethods. That
 * step adds card metadata from appDataCache, orders the cards and replaces the stored
 * PaymentMethodDao entity. paymentMethods branches on SettingsHelper.countryCode: UZ prefers the
 * stored entity, and other countries always fetch. Payment, top-up and QR calls clear the shared
 * paymentMethodsCache before sending.
 */
package tj.alif.mobi.repositories.payment

import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.merge
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.database.entity.PaymentMethodEntity
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.identification.OrderCourier
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.payment.QRModel
import tj.alif.mobi.core.model.payment.QRPaymentModel
import tj.alif.mobi.core.model.payment.TrancheModel
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.repositories.tranche.ScreenState

/**
 * All collaborators come in through constructor injection. The only state the class writes lives
 * outside it: DAOs, preferences, SettingsHelper and the config caches.
 */
class PaymentRepository @Inject constructor(
    private val paymentApi: PaymentApi,
    private val identificationApi: IdentificationApi,
    private val defaultPrefs: SharedPreferences,
    private val cardApi: CardApi,
    private val cardDao: CardDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val configRepository: ConfigRepository,
) {
    /**
     * Retrofit leaves body() null for non-2xx responses, so callers get null rather than an
     * exception in that case.
     */
    suspend fun checkAccount(params: JSONObject): ProviderCheckModel? {
        val resp = paymentApi.checkAccountAsync(params.toJsonRequestBody()).await()
        return resp.body()
    }

    /**
     * The result is used directly, with no body() unwrapping. Any code other than 200 becomes an
     * Error carrying the response message. Exceptions from await reach the collector.
     */
    fun checkFullName(jsonObject: JSONObject): Flow<Resource<InfoModel>> = flow {
        val resp = paymentApi.checkFullName(jsonObject.toJsonRequestBody()).await()
        if (resp.code == 200) {
            emit(Resource.Success(resp))
        } else {
            emit(Resource.Error(resp.message))
        }
    }

    suspend fun checkInvoice(invoiceID: String): SimpleModel? {
        return paymentApi.checkInvoiceAsync(invoiceID).await().body()
    }

    /**
     * Emits only when the code is 200 and the payload is non-null, and emits nothing otherwise.
     * Stored wallet entries take the new balance of the response entry with the same accountId. A
     * stored entry keeps its balance when the match is missing or its balance is null. Response
     * wallets that are not already stored are not added.
     */
    fun getAndUpdateMethods(params: JSONObject): Flow<Resource.Success<PaymentMethodModel>> = flow {
        getPaymentMethodByParams(params)?.let { paymentMethodModel ->
            if (paymentMethodModel.code == 200) {
                if (paymentMethodModel.payload != null) {
                    paymentMethodDao.paymentMethods()?.let {
                        it.wallet?.forEach { tmp ->
                            paymentMethodModel.payload?.wallet?.find { tmp1 ->
                                tmp1.accountId == tmp.accountId
                            }?.run {
                                // This balance was already reformatted by currencyFormatter inside
                                // getPaymentMethodByParams.
                                balance?.let { newBalance ->
                                    tmp.balance = newBalance
                                }
                            }
                        }
                        // Writes the mutated stored entity back. When nothing is stored, this
                        // write is skipped, but the emit below still happens.
                        paymentMethodDao.insertPaymentMethods(it)
                    }
                    emit(Resource.Success(paymentMethodModel))
                }
            }
        }
    }


    /**
     * The JSON body is built field by field, and each null or missing value is handled
     * differently.
     */
    suspend fun getEmvQRData(
        crc: String?,
        terminalId: String?,
        billNUmber: String?
    ): NewQRModel? {
        // org.json removes a key when put gets null. A null crc therefore sends no "crc" key, and
        // a terminalId such as "12a" fails toIntOrNull and sends no "terminalId". A null bill
        // number is sent as "".
        val json = JSONObject().apply {
            put("crc", crc)
            put("terminalId", terminalId?.toIntOrNull())
            put("billNumber", billNUmber ?: "")
        }
        return paymentApi.getEmvQRDataAsync(json.toJsonRequestBody()).await().body()
    }

    /**
     * Emits Loading first, then exactly one result, on Dispatchers.IO.
     */
    suspend fun getPaymentFrequents(body: RequestBody): Flow<ScreenState> = flow {
        emit(ScreenState.Loading)
        val response = paymentApi.getFrequentPaymentsAsync(body).await()
        // A null body falls into the else branch.
        when (response.body()?.code) {
            200 -> emit(ScreenState.Success(response.body()!!))
            // Code 1541 is shown as Empty with the server message instead of as an error.
            1541 -> emit(ScreenState.Empty(response.body()!!.message))
            else -> {
                // With a null body, the message becomes the literal string "null".
                val error = response.body()?.message.toString()
                emit(ScreenState.Error(error, null))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Records a timing measurement for each response and returns the body with wallet balances
     * formatted in place.
     */
    suspend fun getPaymentMethodByParams(params: JSONObject): PaymentMethodModel? {
        val response = paymentApi.paymentMethodsAsync(params.toJsonRequestBody()).await()

        if (response.body()?.code == 200) {
            response.body()?.payload?.wallet?.let { wallet ->
                val responseRaw = response.raw()
                // A success is recorded only when the code is 200 and a wallet list exists. The
                // duration is received minus sent time; for example, sent at 1000 and received at
                // 1250 gives 250 ms.
                AlifMobiApplication.instance?.vigo?.addSuccessApiMeasurement(
                    1,
                    (responseRaw.receivedResponseAtMillis - responseRaw.sentRequestAtMillis).toInt(),
                    0,
                    responseRaw.body?.contentLength() ?: 0L,
                    "api.service.example"
                )
                // The first "wallet" entry wins, and "" is stored when there is none.
                val selectedAccountId =
                    wallet.firstOrNull { it.method == "wallet" }?.accountId.orEmpty()
                SettingsHelper.accountId = selectedAccountId
                wallet.forEach {
                    it.balance = Utils.currencyFormatter(it.balance)
                }
            }
        } else {
            // Any non-200 code, including a null body, is recorded as an error.
            val responseRaw = response.raw()
            AlifMobiApplication.instance?.vigo?.addErrorApiMeasurement(
                1,
                (responseRaw.receivedResponseAtMillis - responseRaw.sentRequestAtMillis).toInt(),
                0,
                "api.service.example"
            )
        }
        return response.body()
    }

    suspend fun getQRData(path: String): QRModel? {
        val response = paymentApi.getQRDataAsync(path).await()
        return response.body()
    }

    suspend fun getTranches(params: JSONObject): TrancheModel? {
        return paymentApi.getTranchesAsync(params.toJsonRequestBody()).await().body()
    }

    /**
     * Clears the shared paymentMethodsCache before the request is sent.
     */
    suspend fun payment(params: JSONObject): PaymentModel? {
        paymentMethodsCache = null
        return paymentApi.paymentAsync(params.toJsonRequestBody()).await().body()
    }

    suspend fun payInvoiceAsync(params: JSONObject): PaymentModel? {
        return paymentApi.payInvoiceAsync(params.toJsonRequestBody()).await().body()
    }

    /**
     * The body is an empty JSON object, which requests all payment methods.
     */
    suspend fun saveWalletData() {
        val body =
            "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = paymentApi.paymentMethodsAsync(body).await()
        if (response.body()?.code == 200) {
            response.body()?.payload?.wallet?.let { wallet ->
                defaultPrefs.walletId = wallet.find { it.method == "wallet" }?.accountId
                defaultPrefs.bonusId = wallet.find { it.method == "bonus" }?.accountId
            }
            refreshPaymentMethods(response.body())
        }
    }

    /**
     * Returns the payment methods for the current country and stores them locally as a side
     * effect.
     */
    suspend fun paymentMethods(): PaymentMethodModel? {
        val body =
            "{}".toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        // This branch fetches from the network on every call.
        if (SettingsHelper.countryCode != CountryCode.UZ.name) {
            val response = paymentApi.paymentMethodsAsync(body).await()
            if (response.body()?.code == 200) {
                // This write happens only on code 200.
                refreshPaymentMethods(response.body())
            }
            //баланс карт
            showCardBalances(response.body())
            return response.body()
        } else {
            //Если код Узбекистан
            val cachedEntity = paymentMethodDao.paymentMethods()
            // The stored entity is reused only when its card list is non-null. It is served as
            // code 200 with an empty message, with no network call.
            val uzPaymentMethodModel = if (cachedEntity != null && cachedEntity.card != null) {
                PaymentMethodModel(200, "", cachedEntity.asExternalModel())
            } else {
                val response = paymentApi.paymentMethodsAsync(body).await()
                response.body()
            }

            // Card balances, statuses and masks are overlaid from uzPaymentMethodDao.
            uzPaymentMethodModel?.payload?.card?.also { cards ->
                updateBalance(cards)
            }

            uzPaymentMethodModel?.payload?.wallet?.also { wallets ->
                wallets.forEach {
                    // Wallet balances are turned back into plain number strings for this branch.
                    it.balance = Utils.clearCurrencyToNumber(it.balance)
                }
            }

            // This also runs for data served from storage. A null model does nothing.
            refreshPaymentMethods(uzPaymentMethodModel)

            // The refresh above has already run. On a first call with no appDataCache, cards are
            // therefore stored without the config metadata.
            if (appDataCache == null) {
                appDataCache = configRepository.getAppData()
            }

            return uzPaymentMethodModel
        }

    }

    /**
     * Completes without emitting when paymentMethods returns null or an empty payload.
     */
    suspend fun paymentMethodsNew(): Flow<PaymentMethodPayload> = flow {
        val response = paymentMethods()
        response?.payload?.let {
            emit(it)
        }
    }

    /**
     * Clears paymentMethodsCache, as the other payment calls do.
     */
    suspend fun paymentTopUp(params: JSONObject): TransferRespModel? {
        paymentMethodsCache = null
        return paymentApi.paymentTopUpAsync(params.toJsonRequestBody()).await().body()
    }

    /**
     * Mutates the given card list in place.
     */
    private fun updateBalance(paymentMethodModel: List<PaymentMethodProps>) {
        val savedCardMap = uzPaymentMethodDao.getPaymentMethods()
        // When no UZ card data is stored, every card is flagged with needUpdateBalance.
        if (savedCardMap.isEmpty()) {
            //Если карт в кеше нет, помечаем что баланс нужно обновить
            paymentMethodModel.forEach { paymentMethodProp ->
                paymentMethodProp.needUpdateBalance = true
            }
        } else {
            // Each stored entity overwrites balance, status and masked number on the card with the
            // same accountId. Cards without a stored entity keep their values.
            savedCardMap.forEach { entity ->
                //Обновляем баланс и статус карты если есть в кеше
                paymentMethodModel.find { localmodel -> localmodel.accountId == entity.id }?.balance = entity.balance
                paymentMethodModel.find { localmodel -> localmodel.accountId == entity.id }?.cardStatus = entity.status
                paymentMethodModel.find { localModel -> localModel.accountId == entity.id }?.maskedNumber = entity.maskedNumber
            }
        }
    }

    /**
     * Adds card metadata from the app config, orders the cards and replaces the stored entity.
     */
    private fun refreshPaymentMethods(methodModel: PaymentMethodModel?) {
        methodModel?.payload?.also { prop ->
            val cards = appDataCache?.payload?.cards
            prop.card?.forEach { cardProp ->
                cards?.find { it.id == cardProp.accountId }
                    ?.let {
                        // A null flag in the config is taken as false. A card with no config match
                        // keeps its own isAlifCard value.
                        cardProp.isAlifCard = it.isAlifCard ?: false
                        // A null image or icon becomes the string "null".
                        cardProp.mainScreenCardBackgroundImg = it.mainScreenCardBackgroundImg.toString()
                        cardProp.mainScreenCardIcon = it.mainScreenCardIcon.toString()
                    }
            }

            // Each group is sorted by positionOrder. A card whose isAlifCard is null is in neither
            // list, so it is left out of the stored cards.
            val alifCard = prop.card?.filter {
                it.isAlifCard == true
            }?.sortedBy { it.positionOrder }
            val notAlifCard = prop.card?.filter {
                it.isAlifCard == false
            }?.sortedBy { it.positionOrder }
            // merge receives the Alif list first.
            val cardList = merge(alifCard, notAlifCard)

            // Delete-then-insert keeps a single stored entity rather than adding rows.
            paymentMethodDao.deletePaymentMethods()
            paymentMethodDao.insertPaymentMethods(prop.asInternalEntity().copy(card = cardList))
        }
    }

    /**
     * Sets each card's displayed balance according to the isShowCardsBalance preference, then
     * stores the result.
     */
    private fun showCardBalances(paymentMethodModel: PaymentMethodModel?) {
        val request = cardDao.getCards()
        val requestList: MutableList<CardEntity> = mutableListOf()
        request.forEach {
            requestList.add(it)
        }
        val list = requestList
        paymentMethodModel?.payload?.let { props ->
            if (!defaultPrefs.isShowCardsBalance) {
                props.card?.forEach {
                    val balance = list.find { tmp -> tmp.id == it.accountId }?.balance.orEmpty()
                    it.balance = balance
                }
            } else {
                props.card?.forEach { it.balance = "" }
            }
        }
        refreshPaymentMethods(paymentMethodModel)
    }

    suspend fun postCourierInfo(
        listOfFile: ArrayList<MultipartBody.Part>,
        city: RequestBody,
        landmark: RequestBody,
        address: RequestBody,
        time: RequestBody,
        payMethod: RequestBody,
        payAccount: RequestBody
    ): OrderCourier? {
        // The parts are passed as files, address, city, time, landmark, method and account. This
        // is not the same order as this method's parameters.
        val response = identificationApi.postOrderAsync(
            listOfFile,
            address,
            city,
            time,
            landmark,
            payMethod,
            payAccount
        ).await()
        return response.body()
    }

    suspend fun transferByFio(jsonObject: JSONObject): TransferRespModel? {
        val response = paymentApi.transferByFio(jsonObject.toJsonRequestBody()).await()
        return response.body()
    }

    suspend fun transferToPhone(params: JSONObject): TransferRespModel? {
        val response = paymentApi.transferToPhone(params.toJsonRequestBody()).await()
        return response.body()
    }

    /**
     * This overload adds a method argument and returns a TransferRespModel; it clears the cache
     * the same way.
     */
    suspend fun payment(method: String, params: JSONObject): TransferRespModel? {
        paymentMethodsCache = null
        return paymentApi.paymentAsync(method, params.toJsonRequestBody()).await().body()
    }

    suspend fun qrPayment(method: String, params: JSONObject): QRPaymentModel? {
        paymentMethodsCache = null
        return paymentApi.qrPaymentAsync(method = method, body = params.toJsonRequestBody()).await().body()
    }

    /**
     * Converts by a Gson round trip, so fields match by serialized name. Payload fields with no
     * counterpart in PaymentMethodEntity are dropped.
     */
    private fun PaymentMethodPayload.asInternalEntity(): PaymentMethodEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), PaymentMethodEntity::class.java).copy()
    }

}
