/*
 * Turns the transfer-approval result into the next step on the payment screen. It first gathers
 * labelled rows, amount and currency from the screen and its view models into a
 * PaymentConfirmModel. It then branches on result.code: 200 or 202 open the
 * transferMoneySucccessFragment destination, 201 opens an SMS dialog that retries approveTransfer,
 * and 203 opens a web view. Codes from 1500 up show an alert, and anything else, a null result
 * included, opens the same destination marked failed.
 */
package tj.alif.mobi.transfer

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.registration.SMSCodeDialogFragment

/**
 * Observer for approving the transfer.
 *
 * @property phone The phone number shown in the confirmation.
 */
private class ApproveTransferObserver(private val phone: String,
    private val payment: TransferInternationalCardPayment
) : Observer<TransferRespModel?> {
    override fun onChanged(result: TransferRespModel?) {
        AlifAlert.hideProgressDialog()

        val paymentConfirmationDataList: ArrayList<PaymentConfirmationData> = ArrayList()
        val paymentConfirmModel = PaymentConfirmModel()

        // The phone row is added only for values longer than five characters, so an empty or
        // five-character phone is left out.
        if (phone.length > 5) {
            paymentConfirmationDataList.add(
                PaymentConfirmationData(
                    payment.getString(R.string.phone_number),
                    phone
                )
            )
        }

        // For transfers by name, this sets the operation type and adds a receiver row made of the
        // last name, a space, then the first name.
        if (payment.transferType == TransferCategory.TRANSFER_BY_FIO.type) {
            paymentConfirmModel.operationType = OperationType.TRANSFER_BY_FIO
            paymentConfirmationDataList.add(
                PaymentConfirmationData(
                    payment.getString(R.string.receiver),
                    payment.viewModel.transferByFioModel.lastName + " " + payment.viewModel.transferByFioModel.firstName
                )
            )
        }

        // The date row holds the device's current time as day.month.year hour:minute on a 24-hour
        // clock.
        paymentConfirmationDataList.add(
            PaymentConfirmationData(
                payment.getString(R.string.data),
                SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            )
        )
        // Preconditions: selectedMethod, amount and desc must already be set, or the !! operators
        // throw. The commission value may be null.
        paymentConfirmationDataList.add(
            PaymentConfirmationData(
                payment.getString(R.string.payment_method),
                payment.selectedMethod!!.accountName
            )
        )
        paymentConfirmationDataList.add(
            PaymentConfirmationData(
                payment.getString(R.string.commission),
                payment.transferViewModel.commissionOfTransfer.value as String?
            )
        )
        paymentConfirmationDataList.add(
            PaymentConfirmationData(
                payment.getString(R.string.comment),
                payment.transferViewModel.desc.value!!
            )
        )

        paymentConfirmModel.amount =
            Utils.removeTailZeros(payment.transferViewModel.amount.value!!)
        paymentConfirmModel.currency = payment.currency.code
        paymentConfirmModel.data = paymentConfirmationDataList

        // Every code except 1506 closes an open SMS dialog, and a null result also closes it. With
        // 1506 the dialog stays up while the alert branch below, which covers codes from 1500,
        // shows the message.
        if (result?.code != 1506) {
            payment.smsDialog?.dismiss()
        }
        if (result?.code == 200 || result?.code == 202) {
            // result is non-null here because its code matched; 200 maps to SUCCESS and 202 to
            // PENDING.
            paymentConfirmModel.status =
                if (result!!.code == 200) TransactionStatus.SUCCESS else TransactionStatus.PENDING

            // hasAccepted is set only on this branch; the failure branch below passes the model
            // and receiver without it.
            val bundle = bundleOf(
                "hasAccepted" to true,
                "paymentConfirmModel" to paymentConfirmModel
            )
            bundle.putString("receiver", payment.destMethod.accountName)
            Navigation.findNavController(payment.requireView()).navigateSafe(
                R.id.action_transferInternationalCardPaymentFragment_transferMoneySucccessFragment,
                bundle
            )
        } else {
            if (result != null && result.code == 201) {

                val message = result.message
                // Code 201 shows result.message in an SMS dialog. An entered code is stored in
                // viewModel.otp before approveTransfer is called again, while the trailing
                // callback clears otp and retries. The dialog is kept in payment.smsDialog so a
                // later result can dismiss it.
                payment.smsDialog = SMSCodeDialogFragment.newInstance(
                    message,
                    true,
                    false,
                    { smsCode ->
                        payment.viewModel.otp = smsCode
                        payment.approveTransfer()
                    }) {
                    payment.viewModel.otp = ""
                    payment.approveTransfer()
                }
                payment.smsDialog?.show(payment.parentFragmentManager, "smsDialog")

            } else if (result != null && result.code == 203) {
                // Code 203 passes result.payload as the url argument of the web view destination.
                val bundle = bundleOf("url" to result.payload)

                Navigation.findNavController(payment.requireView())
                    .navigate(
                        R.id.action_transferInternationalCardPaymentFragment_toWebkit,
                        bundle
                    )
            } else if (result != null && result.code >= 1500) {
                // Codes from 1500 up only show result.message and keep the user on this screen.
                AlifAlert.showAlert(
                    payment.requireContext(),
                    message = result.message
                )
            } else {
                // Any other code, or a null result, is marked FAILED but still goes to the same
                // destination as a success.
                paymentConfirmModel.status = TransactionStatus.FAILED

                Navigation.findNavController(payment.requireView()).navigateSafe(
                    R.id.action_transferInternationalCardPaymentFragment_transferMoneySucccessFragment,
                    bundleOf(
                        "paymentConfirmModel" to paymentConfirmModel,
                        "receiver" to payment.destMethod.accountName
                    )
                )
            }
        }

        // This is set after every branch, whatever the result.
        payment.isBackStack = true
    }
}
