/*
 * Finds the video banner for a given key in the installment repository and emits it, or null when
 * there is no match. If the repository has no videos yet, it fills the video cache first.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.VideoUseCase

internal class VideoUseCaseImpl @Inject constructor(private val installmentRepository: InstallmentRepository):
    VideoUseCase {

    /**
     * All of this work runs on Dispatchers.Default because of the flowOn applied below.
     */
    override fun invoke(key: String): Flow<BannerPayload?> = flow {
        var banners = installmentRepository.getVideos()

        // An empty list triggers one caching call and one reread; if the list is still empty, the
        // flow emits null.
        if (banners.isEmpty()) {
            installmentRepository.cacheVideos()
            banners = installmentRepository.getVideos()
        }

        emit(banners.find { it.key == key })
    }.flowOn(Dispatchers.Default)
}
