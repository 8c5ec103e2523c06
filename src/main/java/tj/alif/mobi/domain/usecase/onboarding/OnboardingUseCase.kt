/*
 * Declares onboarding access. Invoking the use case yields onboarding payloads in ResultData.
 * Other calls list the languages, change the language as a flow, and read the selected language
 * without suspending.
 */
package tj.alif.mobi.domain.usecase.onboarding

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.onboarding.OnboardingPayload

interface OnboardingUseCase {
    operator fun invoke(): Flow<ResultData<List<OnboardingPayload>>>
    fun getLanguages(): Flow<List<LanguageData>>
    fun changeLanguage(lang: String): Flow<List<LanguageData>>
    fun getSelectedLanguage(): String
}
