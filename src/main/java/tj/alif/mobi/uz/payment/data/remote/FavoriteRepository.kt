/*
 * Declares read-only sources of saved favorites, home categories and top payments, each delivered
 * as a Flow of lists for callers to collect.
 */
package tj.alif.mobi.uz.payment.data.remote

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto

interface FavoriteRepository {
    fun getFavorites(): Flow<List<FavoriteData>>
    fun getMyHomes(): Flow<List<FavoriteCategoryPayload>>
    fun getTopPayments(): Flow<List<TopPaymentDto>>
}
