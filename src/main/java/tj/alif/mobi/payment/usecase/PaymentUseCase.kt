/*
 * Declares the use case that streams payment confirmation rows derived from limit profiles.
 */
package tj.alif.mobi.payment.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.payment.PaymentConfirmationData

interface PaymentUseCase {
    fun getProfileLimits(): Flow<ArrayList<PaymentConfirmationData>>
}
