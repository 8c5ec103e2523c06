/*
 * Declares an invokable lookup that streams a nullable banner payload for a string key.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.ui.response.BannerPayload

interface VideoUseCase {
    operator fun invoke(key: String): Flow<BannerPayload?>
}
