/*
 * Declares the credit operations the screens call: loading credit data and tranches, paying a
 * tranche, and checking a typed repayment amount. The data methods return a Flow of Resource, so
 * callers collect loading, success or error states over time, while the amount check is
 * synchronous and returns an InputResponseData for the input field.
 */
package tj.alif.mobi.alifservices.domain.creditsUseCase

import android.content.Context
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.networking.RemoteDataSourceResponse
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

interface UserCreditsUseCase {

    fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>>

    fun getUserTranches(creditLine: String): Flow<Resource<TranchePayload>>

    fun getUserTranchesAbs(trancheId: String): Flow<Resource<TrancheAbsPayload>>

    fun payTrancheAbs(payTrancheData: ConfirmPaymentData): Flow<Resource<RemoteDataSourceResponse<Any>>>

    /**
     * Takes the amounts as raw display strings, plus a Context for string resources and currency
     * signs; either currency code may be null.
     */
    fun getAmountFieldLimits(
        context: Context,
        amount: String,
        selectedPaymentMethodCurrency: String?,
        amountConverted: String,
        totalTranchesBalance: String,
        selectedTrancheCurrency: String?,
    ): InputResponseData
}
