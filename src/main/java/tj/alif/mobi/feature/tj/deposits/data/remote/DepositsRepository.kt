/*
 * Declares the remote operations the deposits feature relies on: accounts, deposits, operation
 * history, transfers, top-ups, receipts, tranches and documents. Most are suspend functions that
 * return a nullable model, so callers must handle null as well as the wrapped payload. Tranche
 * listing is the exception and returns a Flow of Resource states instead. Request bodies are
 * org.json JSONObject, except for the top-up, which takes a Gson JsonObject.
 */
package tj.alif.mobi.feature.tj.deposits.data.remote

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.Flow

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
import tj.alif.mobi.networking.RemoteDataSourceResponse

/**
 * DepositsApiModule binds this to DepositsRepositoryImpl, so any change to that implementation
 * reaches every consumer that injects it.
 */
interface DepositsRepository {
    suspend fun getDepositsAndBankAccountsList(): DepositsAndAccountsListData?
    suspend fun accountHistoryList(params: JSONObject): DepositsModel<List<HistoryOperationList>>?
    suspend fun accountHistoryDetail(operationId: String): DepositsModel<HistoryOperationDetail>?
    suspend fun getDepositsAndBankAccountsDetail(accountId: String): DepositsAndAccountsDetailData?
    suspend fun accountRequisites(accountId: String): AccountRequisitesData?
    suspend fun transferBetweenAccounts(params: JSONObject): DepositsModel<Any>?
    suspend fun accountTopUp(params: JsonObject): DepositsModel<Any>?
    suspend fun getReceiptProps(): ReceiptModel?

    //Tranches
    fun getUserTranchesAbs(params: JSONObject): Flow<Resource<TrancheAbsPayload>>
    /**
     * Unlike the DepositsModel-returning calls, this yields the networking layer's
     * RemoteDataSourceResponse, whose payload may itself be null.
     */
    suspend fun payTrancheFromDeposit(params: JSONObject): RemoteDataSourceResponse<Any?>?

    //Deposits
    suspend fun getAccountsDocuments(): DepositsModel<AccountsDocumentsPayload>?
    suspend fun editAccountName(params: JSONObject): DepositsModel<Any>?
    suspend fun getDepositConditions(params: JSONObject): DepositsModel<ConditionsList>?

}
