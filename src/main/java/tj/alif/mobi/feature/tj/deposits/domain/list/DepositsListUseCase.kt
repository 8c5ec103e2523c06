/*
 * Wraps the repository's combined deposits-and-accounts list request in a flow of Resource states,
 * and picks one default account from a list payload by a fixed priority. The flow emits Loading
 * first, then either Success or Error from a single repository call. The two selectors both put
 * saving accounts before deposits. Only getFirstAccountTransfers falls back to cards, after
 * converting them with mapToDepositsSavingAccounts.
 */
package tj.alif.mobi.feature.tj.deposits.domain.list

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class DepositsListUseCase @Inject constructor(
    private val depositsRepository: DepositsRepository,
    private val defaultPreference: SharedPreferences
) {

    /**
     * onStart emits Loading before the body runs, and flowOn(Dispatchers.IO) moves the repository
     * call and every emission upstream of it onto IO. A null result or any code other than 200
     * yields Error, with "unknown error" when there is no message.
     */
    operator fun invoke(): Flow<Resource<DepositsAndAccountsListData>> = flow {
        val result = depositsRepository.getDepositsAndBankAccountsList()
        if (result?.code == 200) {
            emit(Resource.Success(result))
        } else {
            emit(Resource.Error(result?.message ?: "unknown error"))
        }
    }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)

    /**
     * Depends on priorities:
     * First saving accounts
     * Second deposits list
     * Third cards list
     */

    internal fun getFirstAccountTransfers(payload: DepositsAndAccountsListPayload): DepositsAndSavingAccounts? {
        val depositsList = payload.deposits
        val savingAccountsList = payload.saving_accounts
        // Every card is converted before the priority check, even when a saving account or deposit
        // will be returned.
        val cardsLIst = payload.cards.map { it.mapToDepositsSavingAccounts() }

        return when {
            savingAccountsList.isNotEmpty() -> savingAccountsList.first()
            depositsList.isNotEmpty() -> depositsList.first()
            cardsLIst.isNotEmpty() -> cardsLIst.first()
            else -> null
        }
    }

    /**
     * Uses the same order as getFirstAccountTransfers but ignores cards: a payload with no saving
     * accounts or deposits and two cards returns null here.
     */
    internal fun getFirstExistingAccount(payload: DepositsAndAccountsListPayload): DepositsAndSavingAccounts? {
        val depositsList = payload.deposits
        val savingAccountsList = payload.saving_accounts

        return when {
            savingAccountsList.isNotEmpty() -> savingAccountsList.first()
            depositsList.isNotEmpty() -> depositsList.first()
            else -> null
        }
    }
}
