/*
 * Declares three list streams: favorites, the FavoriteCategoryPayload items from getMyHomes, and
 * top payments. None of them is wrapped in ResultData.
 */
package tj.alif.mobi.uz.payment.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto

interface FavoriteUseCase {
    fun getFavorites(): Flow<List<FavoriteData>>
    fun getMyHomes(): Flow<List<FavoriteCategoryPayload>>
    fun getTopPayments(): Flow<List<TopPaymentDto>>
}
