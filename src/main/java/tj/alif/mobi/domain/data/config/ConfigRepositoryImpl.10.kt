package tj.alif.mobi.domain.data.config

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.addCardOnEnter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appdataHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appdataUIHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bannerImageUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.configHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentWelcomePopupStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledNewFriendPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.core.common.helpers.PreferenceHelper.miniAppsHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaIconsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTip
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaToolTipVisible
import tj.alif.mobi.core.common.helpers.PreferenceHelper.newsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pushOtpCallbackUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.salomConditionBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.setOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.sslWhiteList
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesHash
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.ConfigModel
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.domain.repositories.StoriesRepository

// Routines that sync the remote config and the app data into preferences and local storage.
class ConfigRepositoryImpl(
    private val configApi: ConfigApi,
    private val preferences: SharedPreferences,
    private val categoriesDao: CategoriesDao,
    private val providersDao: ProvidersDao,
    private val storiesRepository: StoriesRepository,
) : ConfigRepository {

    override fun syncConfig() {
        // The config sync and the app data sync run as separate coroutines with no ordering
        // between them.
        CoroutineScope(Dispatchers.IO).launch {
            val response = configApi.syncConfigAsync(preferences.configHash!!).await()
            val data = response.body() as ConfigModel
            if (data.code == 200) {
                val payload = data.payload!!
                preferences.configHash = payload.configHash
                preferences.isEnabledPush = payload.pushEnabled
                preferences.isEnabledNewFriendPush = payload.pushFromFriend
                preferences.prayTimeStatus = payload.prayStatus
                // This is read before the merge so the stored flags are added to the server list.
                val localOnboarding = preferences.getOnboarding()
                // Merge the locally stored onboarding flags into the server list
                if (payload.onboarding != null) {
                    (payload.onboarding as MutableList<String>).addAll(localOnboarding!!)
                }
                // Prayer time notifications are set only when push is enabled and prayStatus is 1.
                if (payload.pushEnabled && payload.prayStatus == 1) setPrayTimesNotification()
                // Converting to a set drops the duplicates the merge can add when a flag is both
                // on the server and stored locally. A null list is passed on as null.
                preferences.setOnboarding(payload.onboarding?.toMutableSet())
                // The tooltip is turned on only when a list arrived and it lacks nasiyaHint. A
                // null list turns it off.
                preferences.nasiyaToolTip = !(payload.onboarding?.contains(OnboardingType.nasiyaHint.name) ?: true)
                preferences.nasiyaToolTipVisible = true

                // If the server sends no onboarding list, the status keeps its current value,
                // because the two negations cancel. If the list contains installmentAzoSuccess, it
                // becomes false, otherwise true.
                preferences.installmentWelcomePopupStatus = !(payload.onboarding?.contains(OnboardingType.installmentAzoSuccess.name)
                        ?: !preferences.installmentWelcomePopupStatus)
                // This has to run after setNasiyaToolTip so observers get the value just written.
                LiveBus.nasiyaTooltip.postValue(preferences.nasiyaToolTip)
                preferences.addCardOnEnter = payload.addCardOnEnter

                if (payload.themes?.darkUrl != null) {
                    saveUIBackground(payload.themes!!, 0)
                }

            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    configApi.getAppDataAsync("ui,providers,cards,favorites,appConfig").await()
                // A null body fails this non-null cast, and the catch below swallows the
                // exception.
                val data = response.body() as AppDataModel
                if (data.code == 200) {
                    // A change in either the provider or the ui version runs the whole block, and
                    // both versions are stored together.
                    if (data.payload?.appDataCacheVersions?.provider != preferences.appdataHash || data.payload?.appDataCacheVersions?.ui != preferences.appdataUIHash
                    ) {
                        // This must stay before setProvidersImgUrl below, which stores this
                        // already suffixed value.
                        data.payload?.appConfig?.providersBaseUrl =
                            data.payload?.appConfig?.providersBaseUrl + Utils.density + "/"
                        data.payload?.appConfig?.uiBaseUrl =
                            data.payload?.appConfig?.uiBaseUrl + Utils.density + "/"
                        preferences.appdataHash = data.payload?.appDataCacheVersions?.provider
                        preferences.appdataUIHash = data.payload?.appDataCacheVersions?.ui

                        preferences.isFirebaseTokenSent = data.payload?.appConfig?.hasFirebaseToken ?: false
                        preferences.storiesBaseUrl = data.payload?.appConfig?.storiesBaseUrl + Utils.density + "/"
                        preferences.remoteIdentBaseUrl = data.payload?.appConfig?.remoteIdentBaseUrl
                        preferences.providersImgUrl = data.payload?.appConfig?.providersBaseUrl
                        preferences.cashBackBaseUrl = data.payload?.appConfig?.cashBacksBaseUrl + Utils.density + "/"
                        preferences.newsBaseUrl = data.payload?.appConfig?.newsBaseUrl
                        preferences.depositBaseUrl = data.payload?.appConfig?.depositBaseUrl + Utils.density + "/"
                        // This suffix is fixed rather than built from Utils.density like the
                        // others.
                        preferences.salomConditionBaseUrl = data.payload?.appConfig?.salomBaseUrl + "4x/"
                        preferences.cardsBaseUrl = data.payload?.appConfig?.cardsBaseUrl + Utils.density + "/"
                        preferences.nasiyaIconsBaseUrl = data.payload?.appConfig?.nasiaIconsBaseUrl + Utils.density + "/"
                        preferences.sslWhiteList = data.payload?.appConfig?.sslWhiteList
                        preferences.pushOtpCallbackUrl = data.payload?.appConfig?.pushOtpCallbackUrl
                        preferences.bannerImageUrl = data.payload?.appConfig?.bannersBaseUrl
                        // Providers and categories are cleared after the new versions are saved,
                        // so the next load refills them from the new data.
                        providersDao.deleteAllProviders()
                        categoriesDao.deleteAllCategories()
                        clearAppData()

                    }
                }
                // The stories version is checked whether or not the block above ran.
                if (data.code == 200) {
                    if (data.payload?.appDataCacheVersions?.story != preferences.storiesHash
                    ) {
                        preferences.storiesHash = data.payload?.appDataCacheVersions?.story
                        storiesRepository.syncStories()
                    }
                }
                if (data.code == 200) {
                    if (data.payload?.appDataCacheVersions?.miniApp != preferences.miniAppsHash) {
                        syncMiniApps(data.payload?.appDataCacheVersions?.miniApp.toString())
                    }
                }
            } catch (e: Exception) {
                // App data sync failures are ignored
            }
        }


    }


}
