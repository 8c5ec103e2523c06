/*
 * Declares one operation that streams the available InstallmentCard list.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.identification.InstallmentCard

interface NasiyaCardUseCase {
    fun getCards(): Flow<List<InstallmentCard>>
}
