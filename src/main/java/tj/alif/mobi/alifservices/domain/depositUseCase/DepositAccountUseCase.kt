/*
 * Declares the deposit and account operations the UI layer relies on: three network calls exposed
 * as Flows of Resource states, and one synchronous check of a typed amount against the selected
 * payment method's limits.
 */
package tj.alif.mobi.alifservices.domain.depositUseCase

import android.content.Context
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.CheckDepositAccount
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

interface DepositAccountUseCase {

    fun checkAccount(
        depositId: String
    ): Flow<Resource<DepositsModel<List<CheckDepositAccount>>>>

    fun topUpAccount(
        topUpData: ConfirmPaymentData
    ): Flow<Resource<DepositsModel<Any>>>

    fun getAccountList(): Flow<Resource<DepositsAndAccountsListData>>

    /**
     * Unlike the other members, this returns its result directly rather than as a Flow, and
     * accepts a null payment method and null limits.
     */
    fun getAmountFieldLimits(
        context: Context,
        amountField: String,
        selectedPaymentMethod: PaymentMethodProps?,
        selectedMethodLimits: TransactionLimit?
    ): InputResponseData
}
