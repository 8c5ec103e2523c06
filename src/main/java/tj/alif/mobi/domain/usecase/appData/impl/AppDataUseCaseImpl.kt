/*
 * Builds a cold flow, run on the IO dispatcher, that refreshes locally cached app data by
 * comparing cached timestamps from ConfigRepository with the remote cache versions in the app data
 * payload. The UI fetch result is emitted first, then the app data model. After that, banners,
 * favorites and homes are cached, and the provider and story caches are cleared or resynced when
 * their versions change.
 */
package tj.alif.mobi.domain.usecase.appData.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.fav.FavoriteRepository
import tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.domain.usecase.appData.AppDataUseCase

class AppDataUseCaseImpl @Inject constructor(
    private val configRepository: ConfigRepository,
    private val providerRepository: ProviderRepository,
    private val uiRepository: UIRepository,
    private val favoriteRepository: FavoriteRepository,
    private val favoritesUzRepository: FavoritesUzRepository
) : AppDataUseCase {
    override fun invoke(): Flow<AppDataModel> {
        return flow {
            val appDataModel = configRepository.getAppData()

            val appDataCacheVersions = appDataModel?.payload?.appDataCacheVersions
            // A missing cached time falls back to a fixed string, so the comparison below always
            // has a non-null value.
            val uiCachedUnixTime = configRepository.getUICachedUnixTime() ?: "123";
            // Calling toString on a null version gives the text "null", which is then treated as
            // the remote version.
            val uiRemoteUnixTime = appDataCacheVersions?.ui.toString()

            // UI is refetched when the versions differ or no UI data is stored. The time is saved
            // only on code 200, so a failed fetch is retried on the next collection.
            if (!(uiRemoteUnixTime == uiCachedUnixTime && configRepository.hasUIData())) {
                val response = configRepository.saveUI()
                emit(response)
                if (response.code == 200)
                    configRepository.saveUITime(uiRemoteUnixTime)
            }

            // Collectors may receive up to two values: the UI response first, then the app data.
            appDataModel?.let { emit(it) }


            val storyCachedTime = configRepository.getStoryCachedUnixTime() ?: "123"
            val providerCachedTime =
                configRepository.getProviderCachedUnixTime() ?: "123"


            val storyRemoteUnixTime = appDataCacheVersions?.story.toString()
            // A missing provider version becomes an empty string here, which skips the provider
            // cleanup below.
            val providerRemoteUnixTime = appDataCacheVersions?.provider ?: ""

            /**
             * @par Update pray time widget
             */
            if (configRepository.getPrayTimeStatus() == 0) {
                updatePrayTimeWidget(false)
            }

            appDataModel?.payload?.appConfig?.let {
                configRepository.saveBaseUrls(it)
            }

            uiRepository.cacheBanners()
            favoritesUzRepository.getFavorites()
            favoriteRepository.cacheMyHomes()


            if (providerRemoteUnixTime.isNotEmpty() &&
                providerRemoteUnixTime != providerCachedTime
            ) {
                configRepository.saveProviderTime(providerRemoteUnixTime)
                providerRepository.clearCachedProviders()
                providerRepository.clearCachedCategories()
            }

            if (storyRemoteUnixTime != storyCachedTime) {
                configRepository.syncStory()
                // The story time is saved only after syncStory returns, so if the sync throws, the
                // old time is kept and the sync runs again next time.
                configRepository.saveStoryTime(storyRemoteUnixTime)
            }


        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updatePrayTimeWidget(status: Boolean) {
        // Only the UI entry of type "namazTime" changes; if it is absent, nothing is updated or
        // synced.
        uiRepository.findUIByType("namazTime")?.let {
            uiRepository.updateData(it.copy(isVisible = status))
            uiRepository.syncWidgets()
        }
    }

    override fun getCachedTransferCategory() = configRepository.getUITransferSection()
}
