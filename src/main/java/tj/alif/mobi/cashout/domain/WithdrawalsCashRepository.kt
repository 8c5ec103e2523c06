/*
 * Declares the withdrawal data contract. It reuses the CashAccount and InfoModel types from
 * cash-out, and every member returns a Flow of Resource values for callers to collect.
 */
package tj.alif.mobi.cashout.domain

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsTariff

interface WithdrawalsCashRepository {
    fun withdrawalsAccounts(): Flow<Resource<List<CashAccount>>>
    fun withdrawalsTariff(): Flow<Resource<List<WithdrawalsTariff>>>
    /**
     * Nothing here ties this check to withdrawalsCash. Callers decide whether to run a check
     * before submitting the cash request.
     */
    fun withdrawalsCheck(body: WithdrawalsCheckBody): Flow<Resource<WithdrawalsCheckModel>>
    fun withdrawalsCash(body: WithdrawalsCashBody): Flow<Resource<InfoModel>>
}
