/*
 * Exposes the deposit and account remote operations by delegating each one to DepositsApi or
 * UserCreditsApi. Most methods send their request, await the deferred Retrofit response and return
 * its body, which is null when the HTTP status is not successful. getUserTranchesAbs is the
 * exception: it wraps the call in a cold Flow that reports Loading and then one result state.
 * Methods taking parameters send them as JSON request bodies, and the repository keeps no state
 * between calls.
 */
package tj.alif.mobi.feature.tj.deposits.data.remote

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.AccountRequisitesData
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailData
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.core.model.deposits.ReceiptModel
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.DepositsApi
import tj.alif.mobi.core.network.retrofit.UserCreditsApi
import tj.alif.mobi.networking.RemoteDataSourceResponse

/**
 * DepositsApi serves the account, deposit and history endpoints, while UserCreditsApi serves only
 * the tranche calls.
 */
class DepositsRepositoryImpl(
    private val api: DepositsApi,
    private val remoteDataSource: UserCreditsApi
) : DepositsRepository {
    override suspend fun accountHistoryDetail(operationId: String): DepositsModel<HistoryOperationDetail>? =
        api.accountHistoryDetailAsync(operationId).await().body()

    override suspend fun accountHistoryList(params: JSONObject): DepositsModel<List<HistoryOperationList>>? =
        api.accountHistoryListAsync(params.toJsonRequestBody()).await().body()

    override suspend fun accountRequisites(accountId: String): AccountRequisitesData? =
        api.accountRequisitesAsync(accountId).await().body()

    /**
     * Unlike the other methods, this one takes a Gson JsonObject and builds the UTF-8 JSON body
     * from its toString output.
     */
    override suspend fun accountTopUp(params: JsonObject): DepositsModel<Any>? =
        api.accountTopUpAsync(params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())).await()
            .body()

    override suspend fun editAccountName(params: JSONObject): DepositsModel<Any>? =
        api.editAccountNameAsync(params.toJsonRequestBody()).await().body()

    override suspend fun getAccountsDocuments(): DepositsModel<AccountsDocumentsPayload>? =
        api.getAccountsDocumentsAsync().await().body()

    override suspend fun getDepositConditions(params: JSONObject): DepositsModel<ConditionsList>? =
        api.getDepositConditionsAsync(params.toJsonRequestBody()).await().body()

    override suspend fun getDepositsAndBankAccountsDetail(accountId: String): DepositsAndAccountsDetailData? =
        api.getDepositsAndBankAccountsDetailAsync(accountId).await().body()

    override suspend fun getDepositsAndBankAccountsList(): DepositsAndAccountsListData? =
        api.getDepositsAndBankAccountsListAsync().await().body()

    override suspend fun getReceiptProps(): ReceiptModel? =
        api.getReceiptPropsAsync().await().body()

    /**
     * Each collection runs the request again on Dispatchers.IO. It emits Loading first and then
     * exactly one of Error, Success or Empty. Exceptions thrown by await are not caught here and
     * reach the collector.
     */
    override fun getUserTranchesAbs(params: JSONObject): Flow<Resource<TrancheAbsPayload>> = flow {
        emit(Resource.Loading())
        val response = remoteDataSource.getUserTranchesAbs(params.toJsonRequestBody()).await()
        if (response.isSuccessful) {
            val responseBody = response.body()
            // A successful HTTP response can still carry a failure code in its body. For example,
            // HTTP 200 with body code 400 emits Error with the body's message.
            if (responseBody != null && responseBody.code != 200) {
                emit(Resource.Error(message = responseBody.message))
            } else if (responseBody?.payload != null) {
                emit(Resource.Success(responseBody.payload!!))
            } else {
                // This is reached when the body is null, or when its code is 200 but the payload
                // is null.
                emit(Resource.Empty())
            }
        } else {
            // A non-2xx HTTP status reports the transport message, and "Server error" is used when
            // that message is null.
            emit(Resource.Error(message = response.message() ?: "Server error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getUserTranchesAbs, this returns the raw wrapper without checking its code, leaving
     * that to the caller.
     */
    override suspend fun payTrancheFromDeposit(params: JSONObject): RemoteDataSourceResponse<Any?>? =
        remoteDataSource.payTrancheFromDeposit(params.toJsonRequestBody()).await().body()

    override suspend fun transferBetweenAccounts(params: JSONObject): DepositsModel<Any>? =
        api.transferBetweenAccountsAsync(params.toJsonRequestBody()).await().body()

}
