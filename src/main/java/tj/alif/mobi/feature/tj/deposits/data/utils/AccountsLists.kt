package tj.alif.mobi.feature.tj.deposits.data.utils

import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts

/**
 * The customer's open accounts: saving accounts first, then deposits (the priority that
 * DepositsListUseCase uses), only those whose status is "active", as the account list screen
 * shows them. Cards are not accounts and are left out.
 */
fun getAccountsList(accountsModel: DepositsAndAccountsListPayload): List<DepositsAndSavingAccounts> =
    (accountsModel.saving_accounts + accountsModel.deposits).filter { it.status == "active" }

/**
 * Same list, called on the payload.
 */
@JvmName("accountsListOf")
fun DepositsAndAccountsListPayload.getAccountsList(): List<DepositsAndSavingAccounts> =
    getAccountsList(accountsModel = this)

/**
 * Everything money can move between: the open accounts, then the cards put into the account
 * shape, in the same order of priority as DepositsListUseCase.getFirstAccountTransfers.
 */
fun getAccountsForTransfer(accountsModel: DepositsAndAccountsListPayload): List<DepositsAndSavingAccounts> =
    getAccountsList(accountsModel) + accountsModel.cards.map { it.mapToDepositsSavingAccounts() }

/**
 * Same list, called on the payload.
 */
@JvmName("accountsForTransferOf")
fun DepositsAndAccountsListPayload.getAccountsForTransfer(): List<DepositsAndSavingAccounts> =
    getAccountsForTransfer(accountsModel = this)
