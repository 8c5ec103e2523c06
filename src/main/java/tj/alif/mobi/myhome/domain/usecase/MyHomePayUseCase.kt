/*
 * Domain contract for paying from a home: loading payment methods, loading limits for a home id,
 * and paying with a chosen method, payload and OTP.
 */
package tj.alif.mobi.myhome.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.myhome.data.model.PayDto

interface MyHomePayUseCase {

    fun loadPaymentMethods(): Flow<List<PaymentMethodData>>

    suspend fun loadLimits(homeId: Int)

    fun pay(
        selectedMethod: PaymentMethodData,
        favoritePayLoad: PayDto,
        otp: String,
    ): Flow<PaymentModel?>
}
