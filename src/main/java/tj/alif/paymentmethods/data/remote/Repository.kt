/*
 * Suspending access to commissions, transaction limits, payment methods and shared preferences;
 * the three model getters return null when no body arrives.
 */
package tj.alif.paymentmethods.data.remote

import android.content.SharedPreferences
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel

interface Repository {
    suspend fun getCommissions(): CommissionModel?
    suspend fun getLimits(): TransactionLimitModel?
    suspend fun getPaymentMethod(): PaymentMethodModel?
    suspend fun getSharedPreferences(): SharedPreferences

}
