/*
 * Exposes credit, application and penalty lists, plus act-document downloads, as flows built on
 * the credit repository. The list methods pass the repository's flows through with upstream work
 * moved to the IO dispatcher. The two download methods wrap a single repository call and turn a
 * missing stream into an error result instead of throwing.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import java.io.InputStream
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.PenaltyData
import tj.alif.mobi.feature.uz.installment.domain.repositories.CreditRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase

class CreditsUseCaseImpl @Inject constructor(
    private val repository: CreditRepository,
) : CreditsUseCase {

    override fun getCredits(): Flow<List<CreditData>> {
        return repository.getCredits()
            .flowOn(Dispatchers.IO)
    }

    override fun getApplication(): Flow<List<ApplicationsData>> {
        return repository.getApplicationData()
            .flowOn(Dispatchers.IO)
    }

    override fun getPenalties(creditId: Int): Flow<List<PenaltyData>> {
        return repository.getInstallmentCreditPenalty(creditId)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Emits exactly one ResultData per collection: success with the stream, or an error with the
     * message "empty" when the repository returns null.
     */
    override fun downloadActs(creditId: Int): Flow<ResultData<InputStream>> =
        flow {
            val stream = repository.downLoadActBml(creditId)
            if (stream != null) {
                this.emit(ResultData.success(stream))
            } else {
                this.emit(ResultData.error(Throwable("empty")))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Uses the same single-emission null handling as downloadActs, but reads the other act type
     * through downLoadActBnpl.
     */
    override fun downloadBnpl(creditId: Int): Flow<ResultData<InputStream>> =
        flow{
            val stream = repository.downLoadActBnpl(creditId)
            if (stream != null) {
                this.emit(ResultData.success(stream))
            } else {
                this.emit(ResultData.error(Throwable("empty")))
            }
        }


}
