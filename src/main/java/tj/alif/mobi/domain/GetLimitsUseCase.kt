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
     * The flow emits exactly one item: Success with the visible limits and limitProfileId, or
     * Error with the server message, or "" when there is none.
     */
    suspend fun getLimits(): Flow<Resource<Pair<List<TransactionLimits>, Int>>> {
        return flow {
            val limits = configRepository.getLimitsCommission()
            if (limits != null && limits.code == 200) {
                // Only the first balance limit is used. Its amount fills both name and minBalance,
                // and limit is -1.0.
                val balanceLimits = if (limits.payload!!.balanceLimits != null) {
                    TransactionLimits(
                        name = limits.payload!!.balanceLimits!![0].amount,
                        limit = -1.0,
                        count = 0.0,
                        nameType = limits.payload!!.balanceLimits!![0].title,
                        nameShort = limits.payload!!.balanceLimits!![0].description.trim(),
                        show = true,
                        currency = limits.payload!!.balanceLimits!![0].currency,
                        minBalance = limits.payload!!.balanceLimits!![0].amount,
                        maxBalance = 0.0,
                        turnoverCurrency = "",
                        turnoverName = "",
                        unlimitedBalance = false,
                        unlimitedTurnover = 0
                    )
                } else {
                    // This placeholder has show = false, so the filter below always drops it.
                    TransactionLimits(
                        name = 0.0,
                        limit = 0.0,
                        count = 0.0,
                        nameType = "",
                        nameShort = "",
                        show = false,
                        currency = "",
                        minBalance = 0.0,
                        maxBalance = 0.0,
                        turnoverCurrency = "",
                        turnoverName = "",
                        unlimitedBalance = false,
                        unlimitedTurnover = 0
                    )
                }

                val limitsWithBalance = limits.payload!!.transactionLimits!! + balanceLimits

                // Result order is transaction limits, then the balance entry, then turnover
                // limits, with every entry whose show is false removed.
                val final = (limitsWithBalance + (limits.payload!!.turnoverLimits ?: emptyList())).filter {
                    it.show
                }

                // Falls back to -1 when the payload carries no profile id.
                val limitProfileId = limits.payload?.limitProfileId ?: -1

                emit(Resource.Success(Pair(final, limitProfileId)))
            } else {
                emit(Resource.Error(limits?.message ?: ""))
            }
        }
    }
}
