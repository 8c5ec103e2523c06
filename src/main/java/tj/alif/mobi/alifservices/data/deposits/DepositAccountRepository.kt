/*
 * Declares the suspend calls for topping up an account, checking a deposit account and listing
 * deposits with bank accounts; every result is nullable and requests take a JSONObject.
 */
package tj.alif.mobi.alifservices.data.deposits

import org.json.JSONObject
import tj.alif.mobi.core.model.deposits.CheckDepositAccount
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel

interface DepositAccountRepository {

    suspend fun accountTopUp(params: JSONObject): DepositsModel<Any>?

    suspend fun checkDepositAccount(params: JSONObject): DepositsModel<List<CheckDepositAccount>>?

    suspend fun getDepositsAndBankAccountsList(): DepositsAndAccountsListData?
}
