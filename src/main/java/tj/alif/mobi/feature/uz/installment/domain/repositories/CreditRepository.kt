/*
 * Contract for reading installment credits, penalties and applications as Flows, and for
 * downloading act documents as raw streams.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import java.io.InputStream

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.PenaltyData

interface CreditRepository {
    fun getCredits(): Flow<List<CreditData>>
    /**
     * Suspends until the document is available. A null result means there is nothing to read. A
     * non-null stream goes to the caller, who must read and close it.
     */
    suspend fun downLoadActBml(creditId: Int): InputStream?
    suspend fun downLoadActBnpl(creditId: Int): InputStream?
    fun getInstallmentCreditPenalty(creditId: Int): Flow<List<PenaltyData>>
    fun getApplicationData(): Flow<List<ApplicationsData>>
}
