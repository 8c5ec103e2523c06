/*
 * Declares a lookup of privacy entries by action name and three toggles for biometrics, card
 * balance and deposit balance visibility, each returning a Flow of PrivacyData lists.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.PrivacyData

interface PrivacyUseCase {
    fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>>
    fun changeBiometricState(state: Boolean): Flow<List<PrivacyData>>
    fun changeShowCardBalanceState(state: Boolean): Flow<List<PrivacyData>>
    fun changeShowDepositBalanceState(state: Boolean): Flow<List<PrivacyData>>
}
