/*
 * Fetches transaction history, single records and receipts, and sends messages, all through the
 * history API. History records are rewritten for display before they are returned. List and detail
 * results pass through normalizeHistoryPayload, which mutates each record in place.
 * getHistoryByParams also reports response timing to the app's vigo measurer, while
 * getHistoryByParamsAsync wraps the same call in a Resource. A monitoring step number is kept in
 * the injected SharedPreferences.
 */
package tj.alif.mobi.repositories.history

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.monitoringStep
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.network.ErrorMessage
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

class HistoryRepository @Inject constructor(private val historyApi: HistoryApi, @ApplicationContext private val context: Context, private val preference: SharedPreferences) {

    suspend fun getHistoryById(transID: String): HistoryDetailsModel? {
        val res = historyApi.getHistoryByIdAsync(transID).await().body()
        // Returns null both when the body is missing and when it has no payload.
        return if (res?.payload != null)
            HistoryDetailsModel(res.code, res.message, res.payload!!.normalizeHistoryPayload())
        else
            null
    }

    suspend fun getHistoryByParams(params: JSONObject): HistoryModel {
        val response = historyApi.getHistoryByParamsAsync(params.toJsonRequestBody()).await()
        val model = response.body()
        // Замер времени ответа для Vigo
        if (model != null && model.code == 200) {
            val raw = response.raw()
            // Elapsed time is the gap between OkHttp's sent and received timestamps; for example,
            // sent at 1000 and received at 1350 gives 350 ms. A missing body length is reported as
            // 0.
            AlifMobiApplication.instance?.vigo?.addSuccessApiMeasurement(
                1, (raw.receivedResponseAtMillis - raw.sentRequestAtMillis).toInt(), 0,
                raw.body?.contentLength() ?: 0L, "api.service.example"
            )
        } else {
            val raw = response.raw()
            AlifMobiApplication.instance?.vigo?.addErrorApiMeasurement(
                1, (raw.receivedResponseAtMillis - raw.sentRequestAtMillis).toInt(), 0,
                "api.service.example"
            )
        }
        // Any non-null body is normalized, whatever its code. Only a missing body reaches the
        // fallback, where the cast yields null, so the HTTP status code is used with an empty
        // message and an empty list.
        return if (response.body() != null) {
            response.body()!!.normalizeHistory()
        } else {
            val error = response.body() as? ErrorMessage
            HistoryModel(error?.code ?: response.code(), error?.message.orEmpty(), arrayListOf())
        }
    }

    suspend fun getHistoryByParamsAsync(params: JSONObject): Resource<HistoryModel> {
        val response = historyApi.getHistoryByParamsAsync(params.toJsonRequestBody()).await()
        // Success needs a body with code 200. Otherwise Error takes the body's message and code,
        // falling back to the HTTP message and status; a 500 with no body gives the HTTP reason
        // with 500.
        return if (response.body() != null && (response.body() as HistoryModel).code == 200) {
            Resource.Success((response.body() as HistoryModel).normalizeHistory())
        } else {
            Resource.Error(response.body()?.message ?: response.message(), response.body()?.code ?: response.code())
        }
    }

    suspend fun getReceiptAsync() = historyApi.getReceiptAsync().await().body()

    suspend fun sendMessage(params: JSONObject) =
        historyApi.sendMessageAsync(params.toJsonRequestBody()).await().body()

    // Нормализация всех записей истории
    private fun HistoryModel.normalizeHistory(): HistoryModel {
        val list = arrayListOf<HistoryPayload>()
        // map is used only for its side effect. The new model holds the same record objects,
        // already mutated, and a null payload yields an empty list.
        this.payload?.map {
            list.add(it.normalizeHistoryPayload())
        }

        return HistoryModel(this.code, this.message, list)
    }

    // Форматирование даты и перевод суммы и комиссии из дирам в сомони
    private fun HistoryPayload.normalizeHistoryPayload(): HistoryPayload {
        val formattedDate =
            Utils.createDate(this.date, "yyyy-MM-dd'T'HH:mm:s").toString()
        this.formattedDate =
            Utils.parseDate(formattedDate, "d.MM.yyyy", "EEE MMM dd HH:mm:ss ZZZZ yyyy")
        this.amount = CoreUtils.diramToSomoni2(this.amount)

        // Если комиссия не пустая и не равна 0
        if (this.commission.isNotEmpty() && this.commission != "0") {
            this.commission = CoreUtils.diramToSomoni(context, this.commission, this.amountCurrency)
        }

        return this
    }

    fun changeMonitoringStep(step: Int) = with(PreferenceHelper) { preference.monitoringStep = step }

    fun getMonitoringStep(): Int = preference.monitoringStep
}
