/*
 * Fetches one page of deposit history. It packs the request fields into a JSON body, calls the
 * repository once, and maps the response code to a single Resource. As a suspend function it
 * returns the outcome directly, with no Loading state.
 */
package tj.alif.mobi.feature.tj.deposits.domain.history

import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository
import tj.alif.mobi.feature.tj.deposits.data.utils.HistoryListRequest

class HistoryListUseCase @Inject constructor(
    private val depositsRepository: DepositsRepository,
) {
    suspend operator fun invoke(requestModel: HistoryListRequest): Resource<List<HistoryOperationList>> {
        // Any request field that is null is left out of the body, since JSONObject.put with a null
        // value removes the key.
        val body = JSONObject()
        body.put("depositId", requestModel.depositId)
        body.put("operationType", requestModel.operationType)
        body.put("amountFrom", requestModel.amountFrom)
        body.put("amountTo", requestModel.amountTo)
        body.put("dateFrom", requestModel.dateFrom)
        body.put("dateTo", requestModel.dateTo)
        body.put("page", requestModel.page)
        body.put("perPage", requestModel.perPage)


        val result = depositsRepository.accountHistoryList(body)


        // A null result has no code and goes to the else branch.
        return when (result?.code) {
            200 -> {
                // A 200 with no payload becomes Success with an empty list, not Empty.
                val resultData = result.payload ?: listOf()
                Resource.Success(resultData)
            }

            404 -> {
                // Only a 404 code yields Empty.
                Resource.Empty()
            }

            else -> {
                Resource.Error(result?.message ?: "unknown error")
            }
        }
    }
}
