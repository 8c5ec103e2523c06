/*
 * Wraps the favorites repository in cold flows. Each flow calls the remote endpoint first and,
 * only on a response code of 200, mirrors the change into the local cache. Create, update and
 * delete emit a ResultData success or an error carrying the response message, while the
 * pinned-transfer loader emits a list. Remote flows run on Dispatchers.IO and end silently on any
 * thrown exception, because their catch blocks emit nothing.
 */
package tj.alif.mobi.domain.usecase.favorites.uz

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.data.fav.payloadToDataList
import tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository

class FavoritesUzUseCaseImpl @Inject constructor(
    private val favoritesUzRepository: FavoritesUzRepository
) : FavoritesUzUseCase {

    /**
     * The outgoing copy has its checkoutId replaced with the value from Utils.getCheckoutId(), so
     * the caller's object is left unchanged.
     */
    override fun createFavorite(favoriteData: FavoriteData): Flow<ResultData<Unit>> {
        return flow {
            favoritesUzRepository.createFavorite(
                favoriteData.copy(checkoutId = Utils.getCheckoutId())
            ).also {
                when {
                    // Success needs both code 200 and a non-null payload. The payload is written
                    // to the cache before Success is emitted.
                    it?.code == 200 && it.payload != null -> favoritesUzRepository.updateCachedFavorites(
                        it.payload!!
                    ).also {
                        this.emit(ResultData.Success(Unit))
                    }
                    else -> emit(ResultData.Error(Throwable(it?.message ?: "")))
                }
            }

        }.catch { }.flowOn(Dispatchers.IO)
    }

    override fun updateFavorite(favoriteData: FavoriteData): Flow<ResultData<Unit>> {
        return flow {
            favoritesUzRepository.updateFavorites(favoriteData).also {
                when {
                    // Only the code is checked here, and the cache receives the caller's
                    // favoriteData rather than anything returned by the server.
                    it?.code == 200 -> favoritesUzRepository.updateCachedFavorite(favoriteData)
                        .also {
                            this.emit(ResultData.Success(Unit))
                        }
                    else -> emit(ResultData.Error(Throwable(it?.message ?: "")))
                }
            }

        }.catch { }.flowOn(Dispatchers.IO)
    }

    override fun deleteFavorites(uuid: String): Flow<ResultData<Unit>> {
        return flow {
            favoritesUzRepository.deleteFavoriteAsync(uuid).also {
                when {
                    // The cache entry is removed by the same uuid that was sent to the server.
                    it?.code == 200 -> favoritesUzRepository.deleteCachedFavoriteById(
                        uuid
                    ).also {
                        this.emit(ResultData.Success(Unit))
                    }
                    else -> emit(ResultData.Error(Throwable(it?.message ?: "")))
                }
            }
        }.catch { }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the remote calls, this only reads the cache, adding exception swallowing and the IO
     * dispatcher.
     */
    override fun loadCachedFavoritesWithOutCategory(): Flow<List<FavoriteData>> =
        favoritesUzRepository.loadCachedFavoritesWithOutCategory().catch { }
            .flowOn(Dispatchers.IO)

    /**
     * Without catch or flowOn, this runs on the collector's dispatcher and exceptions reach the
     * collector.
     */
    override fun loadCachedPinnedTransfers(
        type: String,
        search: String
    ): Flow<List<FavoriteData>> =
        favoritesUzRepository.getCachedPinnedTransfer(type, search)

    override fun loadPinnedTransferAsync(type: String, search: String): Flow<List<FavoriteData>> =
        flow {
            favoritesUzRepository.getPinnedTransferAsync(type, search).also { model ->
                when {
                    // Any other outcome, including a null response, emits an empty list, so
                    // failure looks the same as having no pinned transfers.
                    model?.code == 200 && model.payload != null -> favoritesUzRepository.updateCachedFavorites(
                        model.payload!!
                    )
                        .also {
                            this.emit(model.payload!!.payloadToDataList())
                        }
                    else -> emit(emptyList())
                }
            }
        }.catch { }.flowOn(Dispatchers.IO)

    override fun searchPinnedTransfers(type: String, search: String): Flow<List<FavoriteData>> =
        favoritesUzRepository.searchPinnedTransfer(type, search)

    /**
     * Emits no values; collecting it only triggers the balance refresh.
     */
    override fun updateBalanceFavorites(): Flow<Unit> {
        return flow<Unit> {
            favoritesUzRepository.updateBalanceFavorites().also { response ->
                if (response?.code == 200) {
                    // A missing payload counts as an empty list, so no cached balances change.
                    val payload = response.payload ?: listOf()
                    // Balances are written one entry at a time, matched by uuid.
                    payload.forEach {
                        favoritesUzRepository.updateBalanceCachedFavorites(
                            uuid = it.uuid,
                            balance = it.balance
                        )
                    }
                }
            }
        }.catch { }.flowOn(Dispatchers.IO)
    }
}
