/*
 * Loads limit and commission configuration and turns it into one list of displayable limits plus a
 * limit profile id. The result is wrapped in a Resource and emitted from a cold flow. The
 * repository call runs only when the flow is collected, and it runs again on every collection. A
 * response counts as success only when it is non-null with code 200; anything else yields a single
 * Error.
 */
package tj.alif.mobi.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.TransactionLimits
import tj.alif.mobi.domain.data.config.ConfigRepository

class GetLimitsUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
) {

    /**
     * Only builds the flow; each collector triggers a fresh getLimitsCommission call and receives
     * exactly one emission.
     */
    suspend fun getLimits(): Flow<Resource<Pair<List<TransactionLimits>, Int>>> {
        return flow {
            val limits = configRepository.getLimitsCommission()
            if (limits != null && limits.code == 200) {
                // Only the first balance limit is used. Its amount fills both monthlyAmount and
                // maxAmount, and monthlySpent is -1.0.
                val balanceLimits = if (!limits.payload!!.balanceLimits.isNullOrEmpty()) {
                    TransactionLimits(
                        monthlyAmount = limits.payload!!.balanceLimits!![0].amount,
                        monthlySpent = -1.0,
                        monthlyLeft = 0.0,
                        title = limits.payload!!.balanceLimits!![0].title,
                        description = limits.payload!!.balanceLimits!![0].description.trim(),
                        show = true,
                        currency = limits.payload!!.balanceLimits!![0].currency,
                        maxAmount = limits.payload!!.balanceLimits!![0].amount,
                        minAmount = 0.0,
                        sourceAccountGate = null,
                        sourceAccountType = null
                    )
                } else {
                    // This placeholder has show = false, so the filter below drops it and the
                    // result holds no balance entry.
                    TransactionLimits(
                        monthlyAmount = 0.0,
                        monthlySpent = 0.0,
                        monthlyLeft = 0.0,
                        title = "",
                        description = "",
                        show = false,
                        currency = "",
                        maxAmount = 0.0,
                        minAmount = 0.0,
                        sourceAccountGate = null,
                        sourceAccountType = null
                    )
                }

                // When code is 200, the payload and its transactionLimits must be non-null;
                // otherwise the !! throws inside the flow and the exception reaches the collector
                // instead of an Error.
                val limitsWithBalance = limits.payload!!.transactionLimits!! + balanceLimits

                // The order is transaction limits, then the balance entry, then turnover limits,
                // and filtering keeps that order. For example, 3 transaction limits with one
                // hidden, a balance limit and null turnover give 3 items.
                val final = (limitsWithBalance + (limits.payload!!.turnoverLimits ?: emptyList())).filter {
                    it.show
                }

                // Falls back to -1 when the payload or its limitProfileId is null.
                val limitProfileId = limits.payload?.limitProfileId ?: -1

                emit(Resource.Success(Pair(final, limitProfileId)))
            } else {
                // A null response or a non-200 code such as 400 emits an Error whose message is
                // the response message, or an empty string when there is none.
                emit(Resource.Error(limits?.message ?: ""))
            }
        }
    }
}
