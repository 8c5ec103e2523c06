/*
 * Implements the deposit calls by converting each JSONObject to a JSON request body, awaiting the
 * matching deferred DepositsApi call and returning the parsed response body.
 */
package tj.alif.mobi.alifservices.data.deposits

import org.json.JSONObject
import tj.alif.mobi.core.model.deposits.CheckDepositAccount
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.DepositsApi

class DepositAccountRepositoryImpl(
    private val api: DepositsApi,
) : DepositAccountRepository {

    override suspend fun accountTopUp(params: JSONObject): DepositsModel<Any>? {
        // The response is returned through body() with no status check. A non-2xx reply gives null
        // rather than an error, and failures thrown by await() reach the caller uncaught.
        return api.accountTopUpAsync(params.toJsonRequestBody()).await().body()
    }

    override suspend fun checkDepositAccount(params: JSONObject): DepositsModel<List<CheckDepositAccount>>? {
        return api.checkDepositAccountAsync(params.toJsonRequestBody()).await().body()
    }

    override suspend fun getDepositsAndBankAccountsList(): DepositsAndAccountsListData? {
        return api.getDepositsAndBankAccountsListAsync().await().body()
    }
}
