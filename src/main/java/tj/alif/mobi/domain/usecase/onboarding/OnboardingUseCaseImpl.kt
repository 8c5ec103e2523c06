/*
 * Implements onboarding by delegating to three repositories: UIRepository for onboarding content,
 * the profile repository for languages, and ConfigRepository for the selected language.
 */
package tj.alif.mobi.domain.usecase.onboarding

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.domain.data.ui.UIRepository

class OnboardingUseCaseImpl @Inject constructor(
    private val repository: UIRepository,
    private val profileRepository: IProfileRepository,
    private val configRepository: ConfigRepository
) : OnboardingUseCase {
    override fun invoke() = repository.getOnboarding()
    override fun getLanguages() = profileRepository.getLanguages()
    /**
     * Performs the language change first, then re-emits every list that getLanguages produces.
     * Collectors therefore receive languages only after the change call returns. Both steps run on
     * the IO dispatcher.
     */
    override fun changeLanguage(lang: String) = flow<List<LanguageData>> {
        profileRepository.changeLanguage(lang)

        profileRepository.getLanguages().collect { emit(it) }
    }.flowOn(Dispatchers.IO)

    override fun getSelectedLanguage() = configRepository.getSelectedLanguage()
}
