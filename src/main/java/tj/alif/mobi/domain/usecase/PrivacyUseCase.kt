/*
 * Reads and toggles privacy options. Every change method emits a List of PrivacyData, so each
 * toggle hands the caller a privacy list back, unlike the repository setters, which return
 * nothing.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.common.PrivacyData

interface PrivacyUseCase {
    fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>>
    fun changeShowDepositBalanceState(state: Boolean): Flow<List<PrivacyData>>
    fun changeShowCardBalanceState(state: Boolean): Flow<List<PrivacyData>>
    fun changeBiometricState(state: Boolean): Flow<List<PrivacyData>>

}
