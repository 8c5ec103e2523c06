/*
 * Fetches commission and limit configuration from ConfigRepository on the IO dispatcher and keeps
 * the last fetched limit list in memory for synchronous lookups. findLimit must have been
 * collected to success before getLimit can match against real limits. Until then, getLimit passes
 * an empty list to LimitHelper.
 */
package tj.alif.mobi.domain.usecase.transfer

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.domain.data.config.ConfigRepository

class LimitAndCommissionUseCaseImpl @Inject constructor(
    private val configRepository: ConfigRepository,
) : LimitAndCommissionUseCase {
    /**
     * Starts empty and is replaced whole only on a successful findLimit, so a failed fetch keeps
     * the previous list.
     */
    private var limits: List<TransactionLimit> = mutableListOf()
    /**
     * Holds the result of the most recent getLimit call, null included.
     */
    private var limit: TransactionLimit? = null

    // Errors are swallowed: the flow simply completes without emitting.
    override fun findCommission(): Flow<CommissionModel> = flow {
        // A null from the repository emits nothing, so collectors see completion without a value.
        configRepository.getCommissions()?.let { emit(it) }
    }.catch {  }.flowOn(Dispatchers.IO)

    override fun findLimit(): Flow<ResultData<List<TransactionLimit>>> = flow<ResultData<List<TransactionLimit>>> {
        val response = configRepository.getUserLimitsFlow()
        // Success needs both code 200 and a non-null limit list. For example, code 200 with a null
        // payload still takes the error branch.
        if (response?.code == 200 && response.payload?.transactionLimits != null) {
            // The cache is updated right before the success value is emitted, never on the error
            // path.
            limits = response.payload!!.transactionLimits!!
            emit(ResultData.success(response.payload!!.transactionLimits!!))
        } else {
            // When the response itself is null, the Throwable carries a null message.
            emit(ResultData.error(Throwable(response?.message)))
        }
    }.catch { emit(ResultData.error(it)) }.flowOn(Dispatchers.IO)

    override fun getLimit(sourcePaymentProps: PaymentMethodProps, destPaymentProps: PaymentMethodProps): TransactionLimit? {
        // Reads the cached list at call time rather than fetching, and matches with the source
        // method's currency.
        val limit =  LimitHelper.getLimit(sourcePaymentProps, destPaymentProps, limits, currency = sourcePaymentProps.currencyCode)
        this.limit = limit
        return limit
    }

}
