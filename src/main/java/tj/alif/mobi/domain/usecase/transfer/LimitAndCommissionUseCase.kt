/*
 * Declares commission and limit lookups. The two fetches are exposed as flows, while getLimit is
 * synchronous, so it cannot wait for a fetch itself.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps

interface LimitAndCommissionUseCase {
    fun findCommission(): Flow<CommissionModel>
    fun findLimit(): Flow<ResultData<List<TransactionLimit>>>
    fun getLimit(sourcePaymentProps:PaymentMethodProps, destPaymentProps: PaymentMethodProps): TransactionLimit?
}
