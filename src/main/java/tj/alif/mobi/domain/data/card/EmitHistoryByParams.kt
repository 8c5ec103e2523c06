package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

// Any response other than code 200 with a payload is reported as an error carrying the server message.
suspend fun CardRepositoryImpl.emitHistoryByParams(
    collector: FlowCollector<ResultData<List<HistoryPayload>>>,
    params: JSONObject
) {
    // Every completed request emits exactly one value, either success or error.
    val serverResponse = historyApi.getHistoryByParamsAsync(
        params.toJsonRequestBody()
    ).await().body()

    if (serverResponse?.code == 200 && serverResponse.payload != null) {
        collector.emit(ResultData.Success(serverResponse.payload!!))
    } else {
        // With a null body the Throwable's message is null too, so callers cannot rely on its
        // text.
        collector.emit(ResultData.Error(Throwable(serverResponse?.message)))
    }
}
