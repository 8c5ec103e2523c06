/*
 * Declares FAQ access: a suspending check-and-load step and a Flow of FAQ entries.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.config.FaqPayload

interface FaqUseCase {
    suspend fun checkAndLoadFaq()
    fun getFaq(): Flow<List<FaqPayload>>
}
