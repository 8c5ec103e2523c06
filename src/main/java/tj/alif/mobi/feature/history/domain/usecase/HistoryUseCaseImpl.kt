/*
 * Wraps history repository calls in `Resource` values for callers. Detail, receipt and message
 * sending each return a flow that emits `Loading` from `onStart` and then one `Success` or
 * `Error`, all moved to `Dispatchers.IO` by `flowOn`. The list call is a suspend function instead:
 * it builds a JSON filter, awaits the repository on IO and maps response codes 200, 404 and any
 * other to `Success`, `Empty` and `Error`. Detail and list entries get the same rewriting of
 * amount, commission and image before they are returned. The snack bar text lives in the
 * repository: `resetMsg` writes it through `setSnackBarMessage` and `getSnackBarSuccessMessage`
 * returns the repository's flow for it.
 */
package tj.alif.mobi.feature.history.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.feature.history.data.remote.HistoryRepository
import tj.alif.mobi.feature.history.domain.utils.HistoriesRequest
import tj.alif.mobi.feature.history.domain.utils.SendMessageRequest

class HistoryUseCaseImpl @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val cardRepository: CardRepository,
    @ApplicationContext private val context: Context
) : HistoryUseCase {

    /**
     * Hands back the repository flow directly, with no `Loading` state and no dispatcher change.
     */
    override fun getSnackBarSuccessMessage(): Flow<String> {
        return historyRepository.successSnackBarMessage()
    }

    override fun historyDetail(transID: String): Flow<Resource<HistoryDetailsModel>> {
        return flow<Resource<HistoryDetailsModel>> {

            val detailsModel = historyRepository.getHistoryDetailById(transID)
            // All three checks must pass for `Success`, so by the time the `?.let` below runs, the
            // payload is already known to be non-null.
            if (detailsModel != null && detailsModel.code == 200 && detailsModel.payload != null) {
                val historyDetailsModel = HistoryDetailsModel(
                    detailsModel.code, detailsModel.message, detailsModel.payload?.let { payload ->
                        val amountSomoni = Utils.diramToSomoni2(payload.amount)
                        // Plain string concatenation of the stored base URL and the relative image
                        // value, so any separator between them must already be in one of the two
                        // parts.
                        val imgUrl = historyRepository.getSharedPreferences().providersImgUrl + payload.img
                        val commission =
                            if (payload.commission.length > 0 && payload.commission != "0") {
                                Utils.diramToSomoni(
                                    context,
                                    payload.commission,
                                    payload.amountCurrency
                                )
                            } else {
                                payload.commission
                            }
                        // Only amount (in somoni), commission and img are replaced here; all other
                        // payload fields are kept as received.
                        payload.copy(
                            amount = amountSomoni,
                            commission = commission,
                            img = imgUrl
                        )
                    }
                )
                emit(Resource.Success(historyDetailsModel))
            } else {
                // This branch covers a missing response, a non-200 code or a missing payload, and
                // passes on the server's message and code when there is a response.
                emit(if (detailsModel == null) Resource.Error("") else Resource.Error(detailsModel.message, detailsModel.code))
            }
        }.onStart { emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the flow methods, this emits no `Loading` state; the caller suspends and receives
     * only the final `Resource`.
     */
    override suspend fun historyList(historiesRequest: HistoriesRequest): Resource<List<HistoryPayload>> {

        // Every filter field is sent under a fixed key. With org.json, putting a null value
        // removes the key, so null filters are left out of the body.
        val json = JSONObject()
        json.put("limit", historiesRequest.limit)
        json.put("transactionType", historiesRequest.transactionType)
        json.put("operationType", historiesRequest.operationType)
        json.put("destAccountType", historiesRequest.destAccountType)
        json.put("accountId", historiesRequest.accountId)
        json.put("lastElementDate", historiesRequest.lastElementDate)
        json.put("amountFrom", historiesRequest.amountFrom)
        json.put("amountTo", historiesRequest.amountTo)
        json.put("description", historiesRequest.description)
        json.put("dateFrom", historiesRequest.dateFrom)
        json.put("dateTo", historiesRequest.dateTo)


        // Выполнение асинхронного запроса + возврат
        val detailsModel = CoroutineScope(Dispatchers.IO).async {
            historyRepository.getHistoryListByParams(json)
        }.await() ?: return Resource.Error("")

        // Code 200 leads to `Success`, 404 to `Empty`, and anything else to `Error` carrying only
        // the message; the response code is not passed on here, unlike in the flow methods.
        return when (detailsModel.code) {
            200 -> {

                if (detailsModel.payload != null) {
                    // Reformats each entry's date in two steps. It parses the server text with a
                    // seconds field written as a single "s", then passes the parsed value's
                    // `toString()` text to `parseHistoryDate` together with the short and long
                    // patterns.
                    val dateTransformer = fun(date: String): String {
                        val myDate = Utils.createDate(date, "yyyy-MM-dd'T'HH:mm:s")

                        return Utils.parseHistoryDate(
                            myDate.toString(),
                            "d.MM.yyyy",
                            "EEE MMM dd HH:mm:ss ZZZZ yyyy"
                        )
                    }


                    // `payload` was checked for null just above. Each entry gets the same amount,
                    // image and commission rewriting as in `historyDetail`, plus the reformatted
                    // date; all its other fields are copied as received.
                    val historyList = detailsModel.payload!!.map { historyPayload ->
                        val modifiedDate = dateTransformer(historyPayload.date)
                        val amountSomoni = Utils.diramToSomoni2(historyPayload.amount)

                        val imgUrl =
                            historyRepository.getSharedPreferences().providersImgUrl +
                                    historyPayload.img
                        val comm =  if (historyPayload.commission.length > 0 && historyPayload.commission != "0") {
                                        Utils.diramToSomoni(
                                            context, historyPayload.commission, historyPayload.amountCurrency
                                        )
                                    } else {
                                        historyPayload.commission
                                    }
                        historyPayload.copy(date = modifiedDate, amount = amountSomoni, img = imgUrl, commission = comm)
                    }

                    return Resource.Success(historyList)
                } else {
                    // A 200 response with no payload becomes a `Success` with an empty list, which
                    // callers see differently from the `Empty` returned for 404.
                    return Resource.Success(emptyList())
                }
            }

            404 -> Resource.Empty()

            else -> {
                // A null server message falls back to an empty string.
                Resource.Error(detailsModel.message ?: "")
            }
        }
    }

    /**
     * Follows the same `Loading`, `Success` or `Error` pattern as `historyDetail`, but it emits
     * the received model unchanged, with no amount or image rewriting.
     */
    override fun historyReceipt(): Flow<Resource<ReceiptModel>> {
        return flow<Resource<ReceiptModel>> {
            val detailsModel = historyRepository.getHistoryReceipt()
            if (detailsModel != null && detailsModel.code == 200 && detailsModel.payload != null) {
                emit(Resource.Success(detailsModel))
            } else {
                emit(if (detailsModel == null) Resource.Error("") else Resource.Error(detailsModel.message, detailsModel.code))
            }
        }.onStart { emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The stored text is what collectors of `getSnackBarSuccessMessage` read through the
     * repository.
     */
    override suspend fun resetMsg(msg: String) {
        historyRepository.setSnackBarMessage(msg)
    }

    /**
     * Sends `transactionId`, `message` and `phone` as a JSON body. Success here needs only a
     * non-null response with code 200; unlike detail and receipt, the payload is not checked.
     */
    override fun sendMessage(sendMessageRequest: SendMessageRequest): Flow<Resource<HistoryMessageModel>> {
        return flow<Resource<HistoryMessageModel>> {
            val json = JSONObject()
            json.put("transactionId", sendMessageRequest.transactionId)
            json.put("message", sendMessageRequest.message)
            json.put("phone", sendMessageRequest.phone)
            val historyMessageModel = historyRepository.sendMessageFromHistory(json)
            if (historyMessageModel != null && historyMessageModel.code == 200) {
                emit(Resource.Success(historyMessageModel))
            } else {
                emit(if (historyMessageModel == null) Resource.Error("") else Resource.Error(historyMessageModel.message, historyMessageModel.code))
            }
        }.onStart { emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
    }


}
