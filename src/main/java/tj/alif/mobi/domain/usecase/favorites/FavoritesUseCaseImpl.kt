/*
 * Wraps favorite repository calls in flows of Resource states (Loading, then Success or Error) and
 * keeps an in-memory list of favorites that the other methods read and patch. loadFavorites
 * replaces that list with each repository emission. updateFavorite and deleteFavorite patch the
 * list and emit a copy of it. The lookups read the list, and getFavoriteByServiceId runs
 * loadFavorites first when the list is empty. createFavorite clears the DAO table and emits the
 * server payload without touching the list.
 */
package tj.alif.mobi.domain.usecase.favorites

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.data.fav.FavoriteRepository
import tj.alif.mobi.domain.data.fav.payloadToDataList
import tj.alif.mobi.domain.data.fav.toFavoritePayloadList

class FavoritesUseCaseImpl @Inject constructor(
    private val favoriteRepository: FavoriteRepository, private val favoriteDao: FavoriteDao
) : FavoritesUseCase {
    /**
     * Shared by every flow and lookup below. Only loadFavorites replaces its whole content.
     */
    private val favorites = mutableListOf<FavoriteData>()

    override fun loadFavorites(): Flow<Resource<List<FavoriteData>>> = flow<Resource<List<FavoriteData>>> {
        emit(Resource.Loading())
        favoriteRepository.loadFavorites().collect {
            favorites.clear()
            favorites.addAll(it)

            emit(Resource.Success(it))
        }
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(message = it.message.orEmpty()))
    }

    override fun createFavorite(favorite: FavoriteData): Flow<Resource<List<FavoriteData>>> =
        flow<Resource<List<FavoriteData>>> {

            val response = favoriteRepository.createFavorite(favorite)
            // A null response gives Error with code -1, and a 404 response gives Error with code
            // 404.
            if (response?.code == 200) {
                favoriteDao.deleteFavorites()
                // A missing payload yields Success with an empty list.
                val itemList = response.payload?.payloadToDataList() ?: emptyList()
                emit(Resource.Success(itemList))
            } else {
                emit(Resource.Error(message = response?.message.orEmpty(), code = response?.code ?: -1))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)

    /**
     * channelFlow is needed because collectLatest runs its block in a child coroutine, where plain
     * emit is not allowed.
     */
    override fun updateFavorite(favorite: FavoriteData): Flow<Resource<List<FavoriteData>>> = channelFlow {
        send(Resource.Loading())
        favoriteRepository.updateFavorite(favorite).collectLatest {
            val oldFavorite = favorites.find { it.uuid == favorite.uuid }
            val index = favorites.indexOf(oldFavorite)
            // With no matching uuid, indexOf(null) returns -1, so the list stays unchanged but
            // Success is still sent.
            if (index >= 0) favorites[index] = favorite
            // Sends a copy, so later changes to the list do not reach earlier collectors.
            send(Resource.Success(favorites.toList()))
        }

    }.flowOn(Dispatchers.IO).catch {
        // Every failure is reported with code 400, whatever its cause.
        emit(Resource.Error(message = it.message.orEmpty(), code = 400))
    }

    override fun deleteFavorite(id: String): Flow<Resource<List<FavoriteData>>> = channelFlow {
        send(Resource.Loading())
        favoriteRepository.deleteFavorite(id).collectLatest {
            val oldFavorite = favorites.find { it.uuid == id }
            oldFavorite?.let {
                favorites.remove(it)
            }
            send(Resource.Success(favorites.toList()))
        }

    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(message = it.message.orEmpty()))
    }

    override fun getSnackBarSuccessMessage() = favoriteRepository.successSnackBarMessage()

    override suspend fun resetSnackBarMessage() {
        favoriteRepository.setSnackBarMessage("")
    }

    override suspend fun getFavoriteByServiceId(id: Int): FavoriteData? {
        // Fill the cached list first when nothing has been loaded yet
        if (favorites.isEmpty()) loadFavorites().collect { }
        // serviceId is a Long, so the Int id is widened before comparing.
        return favorites.find { it.serviceId == id.toLong() }
    }

    override fun getFavoriteById(uuid: String): FavoriteData? {
        // Does not load the list, so this returns null until the list has been filled.
        return favorites.find { it.uuid == uuid }
    }

    override suspend fun updateFavoriteOrder(favoriteList: List<FavoriteData>) {
        // Only the repository gets the new order; the in-memory list keeps its old order.
        val payload = favoriteList.toFavoritePayloadList()
        favoriteRepository.updateFavoriteOrder(payload)
    }
}
