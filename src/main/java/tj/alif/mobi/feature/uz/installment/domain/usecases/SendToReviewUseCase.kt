/*
 * Declares a single operator invoke, so an instance is called like a function and returns a Flow
 * of ResultData<Unit>.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData

interface SendToReviewUseCase {
    operator fun invoke(): Flow<ResultData<Unit>>
}
