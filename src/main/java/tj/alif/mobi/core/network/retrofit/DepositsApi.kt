/*
 * Declares Retrofit calls for deposits and bank accounts, covering listing, detail, history,
 * renaming, checks, requisites, transfers, top-ups, conditions and terms. Most replies come inside
 * the generic DepositsModel envelope, whose payload type changes per call. Calls taking a
 * RequestBody send it unchanged, so the caller builds the content and sets its media type. Each
 * call returns a Deferred of Response, so HTTP errors arrive as unsuccessful responses rather than
 * exceptions.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tj.alif.mobi.core.model.deposits.AccountRequisitesData
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.CheckDepositAccount
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailData
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.core.model.deposits.ReceiptModel

interface DepositsApi {

    @GET("mobi/v1/deposits")
    fun getDepositsAndBankAccountsListAsync(): Deferred<Response<DepositsAndAccountsListData>>

    @GET("mobi/v1/deposits/details/{id}")
    fun getDepositsAndBankAccountsDetailAsync(
        @Path("id") id: String
    ): Deferred<Response<DepositsAndAccountsDetailData>>

    /**
     * The history list is requested by POST with its filter in the body, while one operation is
     * fetched by id in the path.
     */
    @POST("mobi/v1/deposits/history")
    fun accountHistoryListAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<List<HistoryOperationList>>>>

    @GET("mobi/v1/deposits/history/{id}")
    fun accountHistoryDetailAsync(
        @Path("id") id: String
    ): Deferred<Response<DepositsModel<HistoryOperationDetail>>>

    /**
     * Rename, transfer and top-up type the envelope payload as Any, so callers can read the
     * envelope but get no typed payload.
     */
    @PUT("mobi/v1/deposits/edit")
    fun editAccountNameAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<Any>>>

    @POST("mobi/v1/deposits/check")
    fun checkDepositAccountAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<List<CheckDepositAccount>>>>

    /**
     * The id is URL-encoded as a single path segment.
     */
    @GET("mobi/v1/deposits/requisite/{id}")
    fun accountRequisitesAsync(
        @Path("id") id: String
    ): Deferred<Response<AccountRequisitesData>>

    @POST("mobi/v1/deposits/transfer")
    fun transferBetweenAccountsAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<Any>>>

    @POST("mobi/v1/deposits/topup")
    fun accountTopUpAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<Any>>>

    @POST("mobi/v1/deposits/conditions")
    fun getDepositConditionsAsync(
        @Body body: RequestBody
    ): Deferred<Response<DepositsModel<ConditionsList>>>

    @GET("mobi/v1/deposits/terms")
    fun getAccountsDocumentsAsync(): Deferred<Response<DepositsModel<AccountsDocumentsPayload>>>

    /**
     * Shares its path with HistoryApi.getReceiptAsync but parses into the deposits ReceiptModel,
     * so the two models read the same reply differently.
     */
    @GET("mobi/v1/receipt/props")
    fun getReceiptPropsAsync(): Deferred<Response<ReceiptModel>>


}
