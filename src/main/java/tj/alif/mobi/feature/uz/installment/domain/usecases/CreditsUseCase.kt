/*
 * Declares credit-related reads: applications, credits, and penalties per credit id. It also
 * declares two document downloads per credit id, each wrapped in ResultData around an InputStream
 * rather than emitted as plain data.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.PenaltyData

interface CreditsUseCase {
    fun getApplication(): Flow<List<ApplicationsData>>
    fun getCredits(): Flow<List<CreditData>>
    fun getPenalties(creditId: Int): Flow<List<PenaltyData>>
    /**
     * Callers must read the emitted InputStream; the other methods here emit plain lists.
     */
    fun downloadActs(creditId: Int): Flow<ResultData<InputStream>>
    fun downloadBnpl(creditId: Int): Flow<ResultData<InputStream>>
}
