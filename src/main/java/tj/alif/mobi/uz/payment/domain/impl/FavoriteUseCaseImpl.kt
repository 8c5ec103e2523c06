/*
 * Exposes favorites, home-category payloads and top payments as flows by handing each call
 * straight to FavoriteRepository, with no mapping or dispatcher switch.
 */
package tj.alif.mobi.uz.payment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto
import tj.alif.mobi.uz.payment.data.remote.FavoriteRepository
import tj.alif.mobi.uz.payment.domain.usecase.FavoriteUseCase

class FavoriteUseCaseImpl @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val repository: FavoritesUzRepository
) : FavoriteUseCase {
    /**
     * The repository's Flow is returned as is, so its emissions, errors and threading are decided
     * there.
     */
    override fun getFavorites(): Flow<List<FavoriteData>> =
        favoriteRepository.getFavorites()

    override fun getMyHomes(): Flow<List<FavoriteCategoryPayload>> =
        favoriteRepository.getMyHomes()

    /**
     * TopPaymentDto is a data-layer type, so callers receive it unchanged.
     */
    override fun getTopPayments(): Flow<List<TopPaymentDto>> =
        favoriteRepository.getTopPayments()
}
