/*
 * Implements FavoriteRepository by reading three DAO flows and mapping their entities to models.
 * Each flow runs its query and its mapping on Dispatchers.IO through flowOn, which leaves the
 * collector's own context unchanged. Top payments go through the extension functions at the end,
 * which convert each entity with Gson.
 */
package tj.alif.mobi.uz.payment.data.remote.impl

import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.entity.TopPaymentsEntity
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.data.fav.toListFavoritesData
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto
import tj.alif.mobi.uz.payment.data.remote.FavoriteRepository

class FavoriteRepositoryImpl @Inject constructor(
    private val topPaymentsDao: TopPaymentsDao,
    private val myHomeDao: MyHouseDao,
    private val favoriteDao: FavoriteDao,
) : FavoriteRepository {

    /**
     * The string argument is passed to the DAO query as is, and the resulting list is converted by
     * toListFavoritesData.
     */
    override fun getFavorites(): Flow<List<FavoriteData>> = favoriteDao.loadFavoritesWithOutCategory("transferPinned")
        .map { list ->
            list.toListFavoritesData()
        }
        .flowOn(Dispatchers.IO)

    override fun getMyHomes(): Flow<List<FavoriteCategoryPayload>> {
        return myHomeDao.getMyHouses().map { list ->
            list.map {
                // The arguments are positional, so reordering the payload's constructor parameters
                // could mix up these fields.
                FavoriteCategoryPayload(it.categoryId, it.title, it.order)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getTopPayments(): Flow<List<TopPaymentDto>> {
        return topPaymentsDao.getTopPaymentsByFlow()
            .map { list ->
                list.toTopPaymentDto()
            }
            .flowOn(Dispatchers.IO)
    }

    // Converts the entity to the DTO through a JSON round-trip
    fun TopPaymentsEntity.toData(): TopPaymentDto {
        // A new Gson instance is built for every entity that is converted.
        val gson = GsonBuilder().create()
        // Fields are matched by their serialized name, so renaming a field on either side leaves
        // that DTO field unfilled.
        return gson.fromJson(gson.toJson(this), TopPaymentDto::class.java).copy()
    }

    fun List<TopPaymentsEntity>.toTopPaymentDto() = map { it.toData() }
}
