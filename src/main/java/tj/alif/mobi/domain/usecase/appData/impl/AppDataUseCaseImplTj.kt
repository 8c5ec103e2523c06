/*
 * Refreshes the app's local caches from remote app data, reloading each part only when the
 * server's cache version differs from the stored one. invoke fetches the remote model, then checks
 * the UI, provider and story versions in turn, clearing or resyncing the matching cache and
 * storing the new version. A collector may receive two values: first the UI save result if the UI
 * is reloaded, then the remote model. getTransferCategory reads the cached UI data and maps it to
 * the body of one transfer category.
 */
package tj.alif.mobi.domain.usecase.appData.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.fav.FavoriteRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.domain.usecase.appData.AppDataUseCaseTj

class AppDataUseCaseImplTj @Inject constructor(
    private val configRepository: ConfigRepository,
    private val providerRepository: ProviderRepository,
    private val uiRepository: UIRepository,
    private val favoriteRepository: FavoriteRepository
) : AppDataUseCaseTj {

    override operator fun invoke(): Flow<AppDataModel?> = flow {
        val remoteAppDataModel = configRepository.getAppDataTj()
        // Stored before the UI: the home shows its sections as soon as saveUI stores them, and the stories prefix
        // their icons with the stories base URL once, when they are read.
        remoteAppDataModel?.payload?.appConfig?.let { configRepository.saveBaseUrls(it) }
        val appDataCacheVersions = remoteAppDataModel?.payload?.appDataCacheVersions
        val currentUITime = configRepository.getUICachedUnixTime() ?: "123"
        // If the remote model or its versions are null, toString yields the string "null", which
        // never equals a stored time or the "123" fallback, so the UI counts as stale and is
        // reloaded.
        val remoteUITime = appDataCacheVersions?.ui.toString()
        val currentStoryTime = configRepository.getStoryCachedUnixTime() ?: "123"
        val currentStoryVersion = appDataCacheVersions?.story.toString()
        val remoteProviderTime = appDataCacheVersions?.provider.toString()
        val remoteProviderCategoryTime = configRepository.getProviderCachedUnixTime() ?: "123"
        // local UI data is only checked when the cached UI time is still current
        val shouldLoadRemoteUi = remoteUITime != currentUITime || !configRepository.hasUIData()
        if (shouldLoadRemoteUi) {
            configRepository.clearAppData()
            val result = configRepository.saveUI()
            emit(result)
            // The new UI time is stored only on code 200, so a failed save keeps the old time and
            // the UI is reloaded on the next call.
            if (result.code == 200) {
                configRepository.saveUITime(remoteUITime)
            }
        }

        // save favorites list to cache
        favoriteRepository.cacheFavorites()

        if (remoteProviderTime != remoteProviderCategoryTime) {
            // The new provider time is stored first, then the cached providers and categories are
            // both dropped together.
            configRepository.saveProviderTime(remoteProviderTime)
            providerRepository.clearCachedProviders()
            providerRepository.clearCachedCategories()
        }

        if (currentStoryVersion != currentStoryTime){
            // Syncing comes before saving the version, so if syncStory throws, the old version
            // stays and the sync runs again next time.
            configRepository.syncStory()
            configRepository.saveStoryTime(currentStoryVersion)
        }

        emit(remoteAppDataModel)

    }.flowOn(Dispatchers.IO)

    override suspend fun getTransferCategory(catType: TransferCategory): Flow<Resource<UiTransferCategoryModel>> {
        return withContext(Dispatchers.IO) {
            flow {
                configRepository.getUIAppData().collect { resource ->
                    when(resource) {
                        is Resource.Success -> {
                            // Only the first transfers entry is searched, for its first body whose
                            // type matches catType. With no match, that Success emits nothing.
                            val item = (resource.model?.transfers?.firstOrNull()
                                ?.bodies
                                ?.firstOrNull {
                                    it.type == catType.type
                                })
                            item?.let { body ->
                                emit(Resource.Success(body))
                            }
                        }
                        is Resource.Loading -> emit(Resource.Loading())
                        else -> emit(Resource.Error(resource.message ?: "", resource.code))
                    }
                }
            }
        }
    }
}
