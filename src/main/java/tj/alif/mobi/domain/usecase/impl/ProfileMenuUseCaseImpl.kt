/*
 * Profile-menu use case that mostly hands calls straight to ProfileRepository, ConfigRepository,
 * PrayTimeRepository and UIRepository and returns their flows unchanged. Only two methods add
 * logic of their own. The language change clears stored config and app data, reloads the language
 * list and then announces the change on EventBus. The monthly-limit query picks two entries out of
 * the limits list.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.config.toData
import tj.alif.mobi.core.model.profile.UiMoreData
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.ProfileMenuUseCase

class ProfileMenuUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
    private val configRepository: ConfigRepository,
    private val prayTimeRepository: PrayTimeRepository,
    private val uiRepository: UIRepository
) : ProfileMenuUseCase {

    /**
     * The steps run in this order on the IO dispatcher each time the flow is collected: config is
     * deleted, banners are cached, app data is cleared, and then every language list from the
     * repository is re-emitted. The EventBus notice, with both flags true, is sent only after the
     * repository flow completes, so a language flow that never ends would never send it.
     */
    override fun changeLanguage(lang: String): Flow<List<LanguageData>> = flow {
        configRepository.deleteAll(true)
        uiRepository.cacheBanners()
        configRepository.clearAppData()
        repository.getLanguages().collect {
            emit(it)
        }
        EventBus.changedLanguage.emit(ChangeLanguageState(true, true))
    }.flowOn(Dispatchers.IO)

    /**
     * The three ConfigRepository deletions run in sequence on the IO dispatcher, so an exception
     * in one skips the ones after it.
     */
    override suspend fun clearCache() = withContext(Dispatchers.IO) {
        configRepository.deleteAll()
        configRepository.deleteProfile()
        configRepository.clearCache()
    }

    override fun getCachedProfile(): Flow<ProfileData> =
        repository.getCachedProfile()

    override fun getLanguages(): Flow<List<LanguageData>> {
        return repository.getLanguages()
    }

    // Emits [uzcard-to-uzcard limit, next month limit]; a missing entry is null
    override fun getLimitsMonth(): Flow<List<TransactionLimitData?>> = flow {
        // Each upstream limits list yields one new two-element list. For example, entry A (uzcard
        // to uzcard) and entry B (shown and next-month) give [A, B], each mapped through toData.
        // With no uzcard pair, the first slot is null. There is no flowOn here, so this runs in
        // the collector's context.
        configRepository.getLimitsAndCommissions().collect { limits ->
            val nextMonthLimit = limits.firstOrNull { it.show && it.isNextMonthLimit }
            val singleLimit =
                limits.firstOrNull { it.sourceAccountGate == "uzcard" && it.destAccountGate == "uzcard" }
            emit(
                arrayListOf(
                    singleLimit?.toData(),
                    nextMonthLimit?.toData()
                )
            )
        }
    }

    override fun getMenuProfile(): Flow<UiMoreData> {
        return repository.getMenuProfile()
    }

    override fun getNextMonthId(): Flow<Int> {
        return repository.getNextMonth()
    }

    override fun getProfile(): Flow<ProfileResultData> =
        repository.getProfile()

    override fun getThemeTextId(): Flow<Int> = repository.getThemeTextId()

    override fun getUiConfig(): Flow<UiConfigs> =
        repository.getUiConfig()

    override fun logOut(): Flow<Boolean> = configRepository.logOut()

    override suspend fun resetNotificationState() =
        prayTimeRepository.resetNotificationState()
}
