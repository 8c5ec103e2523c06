/*
 * Defines the contract for loading a requested subset of payment methods as a flow of loading,
 * success or error states.
 */
package tj.alif.mobi.domain.usecase.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.PaymentMethodProps

interface PaymentUseCase {
    fun getPaymentMethods(context: Context, includedMethods: List<String>): Flow<Resource<List<PaymentMethodProps>>>
}
