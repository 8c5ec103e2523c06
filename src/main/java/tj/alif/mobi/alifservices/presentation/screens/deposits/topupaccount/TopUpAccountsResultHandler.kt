/*
 * Turns the outcome of a top-up into navigation. It builds a PaymentConfirmModel from the
 * provider, the checked account, the selected payment method and the fee data, and packs it into a
 * Bundle. When called with the check result and a web flag, it sets the status from the first flag
 * and sends the Bundle to the web-view callback or the payment-result callback, depending on the
 * second flag. It reads only constructor values and the current time, then dispatches Navigated.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.feature.tj.alifservices.R.string
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

/**
 * Serves as a (Boolean, Boolean) -> Unit callback. Both navigation lambdas receive the same
 * Bundle, and eventDispatcher runs exactly once per invocation.
 */
internal class TopUpAccountsResultHandler(

    private val providerCategory: ProvidersPayload?,
    private val checkAccountState: CheckAccountState,
    private val context: Context,
    private val uiState: TopUpAccountsState,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val confirmPaymentState: ConfirmPaymentState,

    private val navigateWebKit: (result: Bundle) -> Unit,
    private val navigatePaymentResult: (result: Bundle) -> Unit,

    private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) : (Boolean, Boolean) -> Unit {


    /**
     * checkSuccess only affects status; openInWebKit only chooses the destination.
     */
    override fun invoke(
        checkSuccess : Boolean,
        openInWebKit : Boolean

    ) {

        val paymentConfirmModel = PaymentConfirmModel()


        // Confirmation rows appear in this order: account field, date, payment method, commission,
        // then an optional currency rate.
        val list3 = ArrayList<PaymentConfirmationData>()

        list3.add(
            PaymentConfirmationData(
                label = providerCategory?.fields?.get(0)?.title?.substringBefore("(") ?: "",
                value = checkAccountState.checkAccountResponse?.contract_number
            )
        )
        list3.add(
            PaymentConfirmationData(
                label = context.getString(string.data),
                value = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            )
        )
        list3.add(
            PaymentConfirmationData(
                label = context.getString(string.payment_method),
                value = uiState.selectedPaymentMethod?.accountName
            )
        )
        list3.add(
            PaymentConfirmationData(
                label = context.getString(string.commission),
                value = paymentInfoBlockData.commission
            )
        )
        // The rate row is added only when a conversion rate exists, so the row count is four or
        // five.
        if (paymentInfoBlockData.currencyRate != null) {
            list3.add(
                PaymentConfirmationData(
                    label = context.getString(string.payment_method_currency_rate),
                    value = paymentInfoBlockData.currencyRate
                )
            )
        }
        paymentConfirmModel.title = providerCategory?.title ?: ""
        // Missing values fall back to "", and serviceId falls back to 0.
        paymentConfirmModel.amount = paymentInfoBlockData.totalAmountForRequest ?: ""
        paymentConfirmModel.paymentMethod = uiState.selectedPaymentMethod?.method ?: ""
        paymentConfirmModel.serviceId = providerCategory?.id ?: 0
        paymentConfirmModel.commission = paymentInfoBlockData.commission ?: ""
        paymentConfirmModel.currency = uiState.selectedPaymentMethod?.currencyCode ?: ""
        paymentConfirmModel.sourceAccountId = uiState.selectedPaymentMethod?.accountId ?: ""
        paymentConfirmModel.img = providerCategory?.img ?: ""
        paymentConfirmModel.data = list3
        paymentConfirmModel.operationType = OperationType.PAYMENT
        paymentConfirmModel.account =
            checkAccountState.checkAccountResponse?.contract_number ?: ""
        paymentConfirmModel.status =
            if (checkSuccess) TransactionStatus.SUCCESS else TransactionStatus.FAILED

        // bundleOf accepts only Bundle-compatible types, so PaymentConfirmModel must be Parcelable
        // or Serializable. "receiver" and "title" carry the same provider title, and balance and
        // url may be null.
        val args = bundleOf(
            "paymentConfirmModel" to paymentConfirmModel,
            "balance" to providerCategory?.info?.balance,
            "receiver" to providerCategory?.title,
            "title" to providerCategory?.title,
            "url" to confirmPaymentState.url

        )

        if (openInWebKit) {
            navigateWebKit(args)
        } else {
            navigatePaymentResult(args)
        }
        // Dispatched after either branch, whatever checkSuccess was.
        eventDispatcher(TopUpAccountsHomeIntent.Navigated)
    }
}
