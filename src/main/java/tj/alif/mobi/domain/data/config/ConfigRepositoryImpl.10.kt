package tj.alif.mobi.domain.data.config

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.PreferenceHelper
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
            val response = configApi.syncConfigAsync(PreferenceHelper.getConfigHash(preferences)!!).await()
            val data = response.body() as ConfigModel
            if (data.code == 200) {
                val payload = data.payload!!
                PreferenceHelper.setConfigHash(preferences, payload.configHash)
                PreferenceHelper.setEnabledPush(preferences, payload.pushEnabled)
                PreferenceHelper.setEnabledNewFriendPush(preferences, payload.pushFromFriend)
                PreferenceHelper.setPrayTimeStatus(preferences, payload.prayStatus)
                // This is read before the merge so the stored flags are added to the server list.
                val localOnboarding = PreferenceHelper.getOnboarding(preferences)
                // Merge the locally stored onboarding flags into the server list
                if (payload.onboarding != null) {
                    (payload.onboarding as MutableList<String>).addAll(localOnboarding!!)
                }
                // Prayer time notifications are set only when push is enabled and prayStatus is 1.
                if (payload.pushEnabled && payload.prayStatus == 1) setPrayTimesNotification()
                // Converting to a set drops the duplicates the merge can add when a flag is both
                // on the server and stored locally. A null list is passed on as null.
                PreferenceHelper.setOnboarding(preferences, payload.onboarding?.toMutableSet())
                // The tooltip is turned on only when a list arrived and it lacks nasiyaHint. A
                // null list turns it off.
                PreferenceHelper.setNasiyaToolTip(
                    preferences,
                    !(payload.onboarding?.contains(OnboardingType.nasiyaHint.name) ?: true)
                )
                PreferenceHelper.setNasiyaToolTipVisible(preferences, true)

                // If the server sends no onboarding list, the status keeps its current value,
                // because the two negations cancel. If the list contains installmentAzoSuccess, it
                // becomes false, otherwise true.
                PreferenceHelper.setInstallmentWelcomePopupStatus(
                    preferences,
                    !(payload.onboarding?.contains(OnboardingType.installmentAzoSuccess.name)
                        ?: !PreferenceHelper.getInstallmentWelcomePopupStatus(preferences))
                )
                // This has to run after setNasiyaToolTip so observers get the value just written.
                LiveBus.nasiyaTooltip.postValue(PreferenceHelper.getNasiyaToolTip(preferences))
                PreferenceHelper.setAddCardOnEnter(preferences, payload.addCardOnEnter)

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
                    if (data.payload?.appDataCacheVersions?.provider != PreferenceHelper.getAppdataHash(
                            preferences
                        ) || data.payload?.appDataCacheVersions?.ui != PreferenceHelper.getAppdataUIHash(preferences)
                    ) {
                        // This must stay before setProvidersImgUrl below, which stores this
                        // already suffixed value.
                        data.payload?.appConfig?.providersBaseUrl =
                            data.payload?.appConfig?.providersBaseUrl + Utils.density + "/"
                        data.payload?.appConfig?.uiBaseUrl =
                            data.payload?.appConfig?.uiBaseUrl + Utils.density + "/"
                        PreferenceHelper.setAppdataHash(
                            preferences,
                            data.payload?.appDataCacheVersions?.provider
                        )
                        PreferenceHelper.setAppdataUIHash(preferences, data.payload?.appDataCacheVersions?.ui)

                        PreferenceHelper.setFirebaseTokenSent(
                            preferences,
                            data.payload?.appConfig?.hasFirebaseToken ?: false
                        )
                        PreferenceHelper.setStoriesBaseUrl(
                            preferences,
                            data.payload?.appConfig?.storiesBaseUrl + Utils.density + "/"
                        )
                        PreferenceHelper.setRemoteIdentBaseUrl(
                            preferences,
                            data.payload?.appConfig?.remoteIdentBaseUrl
                        )
                        PreferenceHelper.setProvidersImgUrl(
                            preferences,
                            data.payload?.appConfig?.providersBaseUrl
                        )
                        PreferenceHelper.setCashBackBaseUrl(
                            preferences,
                            data.payload?.appConfig?.cashBacksBaseUrl + Utils.density + "/"
                        )
                        PreferenceHelper.setNewsBaseUrl(
                            preferences,
                            data.payload?.appConfig?.newsBaseUrl
                        )
                        PreferenceHelper.setDepositBaseUrl(
                            preferences,
                            data.payload?.appConfig?.depositBaseUrl + Utils.density + "/"
                        )
                        // This suffix is fixed rather than built from Utils.density like the
                        // others.
                        PreferenceHelper.setSalomConditionBaseUrl(
                            preferences,
                            data.payload?.appConfig?.salomBaseUrl + "4x/"
                        )
                        PreferenceHelper.setCardsBaseUrl(
                            preferences,
                            data.payload?.appConfig?.cardsBaseUrl + Utils.density + "/"
                        )
                        PreferenceHelper.setNasiyaIconsBaseUrl(
                            preferences,
                            data.payload?.appConfig?.nasiaIconsBaseUrl + Utils.density + "/"
                        )
                        PreferenceHelper.setSslWhiteList(
                            preferences,
                            data.payload?.appConfig?.sslWhiteList
                        )
                        PreferenceHelper.setPushOtpCallbackUrl(
                            preferences,
                            data.payload?.appConfig?.pushOtpCallbackUrl
                        )
                        PreferenceHelper.setBannerImageUrl(
                            preferences,
                            data.payload?.appConfig?.bannersBaseUrl
                            )
                        // Providers and categories are cleared after the new versions are saved,
                        // so the next load refills them from the new data.
                        providersDao.deleteAllProviders()
                        categoriesDao.deleteAllCategories()
                        clearAppData()

                    }
                }
                // The stories version is checked whether or not the block above ran.
                if (data.code == 200) {
                    if (data.payload?.appDataCacheVersions?.story != PreferenceHelper.getStoriesHash(
                            preferences
                        )
                    ) {
                        PreferenceHelper.setStoriesHash(
                            preferences,
                            data.payload?.appDataCacheVersions?.story
                        )
                        storiesRepository.syncStories()
                    }
                }
                if (data.code == 200) {
                    if (data.payload?.appDataCacheVersions?.miniApp != PreferenceHelper.getMiniAppsHash(preferences)) {
                        syncMiniApps(data.payload?.appDataCacheVersions?.miniApp.toString())
                    }
                }
            } catch (e: Exception) {
                // App data sync failures are ignored
            }
        }


    }


}
