/*
 * Implements the profile menu use case, mostly by forwarding to the profile and config
 * repositories. The larger flows string together several repository calls in a fixed order:
 * changing language, building month limits, identification by code, and clearing the cache.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.config.toData
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.ProfileMenuUseCase

class ProfileMenuUseCaseImpl(
    private val repository: IProfileRepository,
    private val configRepository: ConfigRepository,
    private val prayTimeRepository: PrayTimeRepository,
    private val uiRepository: UIRepository
) : ProfileMenuUseCase {

    /**
     * Runs on IO in strict sequence: set the language, clear configs and app data, cache banners,
     * then emit languages. The transfer category call and the EventBus notice run only after the
     * language flow completes. An exception in any step stops the steps after it and fails the
     * flow.
     */
    override fun changeLanguage(lang: String) =
        flow<List<LanguageData>> {
            repository.changeLanguage(lang)
            configRepository.deleteAll(true)
            uiRepository.cacheBanners()
            configRepository.clearAppData()
            repository.getLanguages().collect {
                emit(it)
            }
            configRepository.getTransferCategory()
            EventBus.changedLanguage.emit(ChangeLanguageState(showMessage = true, languageChanged = true))
        }.flowOn(Dispatchers.IO)


    override fun getAppVersion() = repository.getAppVersion()
    override fun getCachedProfile() = repository.getCachedProfile()

    override fun getMenuProfile() = repository.getMenuProfile()


    override fun getLanguages() = repository.getLanguages()

    /**
     * Each upstream list becomes exactly two entries, either possibly null. The first is the first
     * uzcard-to-uzcard limit, the second the first shown next-month limit. For example, with no
     * uzcard pair it emits [null, limit].
     */
    override fun getLimitsMonth(): Flow<List<TransactionLimitData?>> = flow<List<TransactionLimitData?>> {
        configRepository.getLimitsAndCommissions().collect {
            val transactionLimitData = it.firstOrNull { limit -> limit.show && limit.isNextMonthLimit() }
            val internalTransfer = it.firstOrNull { limit -> limit.sourceAccountGate == "uzcard" && limit.destAccountGate == "uzcard" }
            val models = arrayListOf(internalTransfer?.toData(), transactionLimitData?.toData())
            emit(models)
        }

    }

    override fun getNextMonthId(): Flow<Int> = repository.getNextMonth()

    override fun getProfile() = repository.getProfile()

    override fun getThemeTextId(): Flow<Int> = repository.getThemeTextId()

    override fun getUiConfig():Flow<UiConfigs> = repository.getUiConfig()

    /**
     * Sends the code as the JSON object {"code": code} and emits the single result.
     */
    override fun identification(code: String) = flow {
        val json = JSONObject()
        json.put("code", code)
        emit(configRepository.identification(json))

    }

    override fun logOut() = configRepository.logOut()

    /**
     * All three deletions run on IO, and the caller resumes only after they finish.
     */
    override suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            configRepository.deleteAll()
            configRepository.deleteProfile()
            configRepository.clearCache()
        }
    }

    /**
     * Clears the profile first, then collects getProfile to completion, discarding its values. The
     * call returns only when that flow ends.
     */
    override suspend fun updateProfile() {
        repository.clearProfile()
        repository.getProfile().collect()
    }

}
