/*
 * Drives the last step of a transfer to a card or account. It takes the destination from the
 * fragment arguments, lets the user pick a source in the embedded TransferPaymentMethod child, and
 * keeps the amount, commission and currency rate recomputed. On load, prepareData fetches limits
 * and commissions, and changeLimits picks the limit for the current source and destination pair; a
 * changed limit and an unchanged one both lead to getRate, which fetches or reuses a rate and
 * calls calculate. The transfer button leads to receiver-info entry, a card-profile sheet or
 * showConfirmBottomSheet, and that sheet's confirmation calls transfer, which posts the payment
 * and branches on the response code. Fields such as destMethod, sourceMethod, currencyResp and
 * paymentConfirmModel are shared by all these steps, so onViewCreated must set destMethod and
 * paymentMethodFragment before any of them runs.
 */
package tj.alif.mobi.transfer

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isVerified
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.TransactionLimitPayload
import tj.alif.mobi.core.model.enums.CardAction
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.databinding.TransferToCardFinalPhaseFragmentBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.payment.PaymentConfirmationModalDialog
import tj.alif.mobi.registration.MyIdSuccessDialog
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.transfer.cardProfile.TransferToCardProfileFragment
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.core.common.utils.Utils as CoreUtils
import tj.alif.mobi.core.ui.utils.Utils as UiUtils

/**
 * Hilt-injected fragment that is also the item listener of its payment method child. It receives
 * source selections through onItemClicked and limit updates through onLimitChanged, because
 * onViewCreated sets the child's callback to this.
 */
@AndroidEntryPoint(Fragment::class)
internal class TransferToCardFinalPhase : Hilt_TransferToCardFinalPhase(), IRecyclerViewItemListener {
    /**
     * The binding is inflated lazily from layoutInflater, once per fragment instance, and
     * onCreateView returns its root. A recreated view therefore gets the same view tree back.
     */
    private val binding by lazy { TransferToCardFinalPhaseFragmentBinding.inflate(layoutInflater) }
    /**
     * Holds the destination address method, OTP, comment, full name, card profile and payment
     * calls for this screen.
     */
    private val viewModel: TransferToCardFinalPhaseViewModel by viewModels()
    /**
     * Scoped to this fragment through viewModels(). Its amount, currency, limit, description and
     * total LiveData are read by transfer, showConfirmBottomSheet and the observers set in
     * onViewCreated.
     */
    private val transferViewModel: TransferPaymentMethodViewModel by viewModels()
    /**
     * Mutable and shared: showConfirmBottomSheet fills it for the confirmation dialog, the
     * observer in transfer rewrites it for the result screen, and response codes of 1500 and above
     * that have no case of their own replace it with a fresh instance.
     */
    private var paymentConfirmModel = PaymentConfirmModel()
    private val transferType: String? by lazy { requireArguments().getString("transferCategory") }
    /**
     * Defaults to an empty string. For categories in transferCategoryWithFullName, an empty value
     * sends the transfer button to the receiver-info screen instead of the confirmation flow.
     */
    private val cardOwner: String by lazy { requireArguments().getString("cardHolderName", "") }
    /**
     * Assigned in onViewCreated from the child fragment manager. Every method that reads the
     * child's binding or result depends on this assignment happening first.
     */
    private lateinit var paymentMethodFragment: TransferPaymentMethod
    /**
     * Assigned in onViewCreated only when the "props" argument is present. Nearly every method
     * reads it afterwards, so the fragment needs that argument.
     */
    private lateinit var destMethod: PaymentMethodProps
    /**
     * Null until the user picks a source in onItemClicked. showConfirmBottomSheet, changeLimits
     * and getRate wrap their work in sourceMethod?.let, so they do nothing before a source is
     * chosen.
     */
    private var sourceMethod: PaymentMethodProps? = null
    private var uiTransferCategory: UiTransferCategoryModel? = null
    private var commissionModel: CommissionModel? = null
    /**
     * limits and commissionModel are filled by the collect step of prepareData. Until then they
     * are null, and calculate passes a null commission model to the child.
     */
    private var limits: TransactionLimitModel? = null
    /**
     * Set in initDataBinding. It selects OperationType.TRANSFER rather than TRANSFER_TO_CARD in
     * the confirmation, and it forces the card-profile sheet before confirmation.
     */
    private var isVisaDirect: Boolean = false
    private var destHasCommission: Boolean = false
    /**
     * The child category whose type matches the "type" argument. It is only looked up for
     * transfer-to-abroad categories, and its showFullName settings decide whether the card-profile
     * sheet appears.
     */
    private var childUi: UiTransferCategoryModel? = null

    /**
     * Transfer categories that need the receiver's full name. When cardOwner is empty and the
     * category is one of these, the transfer button opens the receiver-info screen.
     */
    private val transferCategoryWithFullName = listOf(
        TransferCategory.TRANSFER_TO_TJK_FROM_UZ.type,
        TransferCategory.TRANSFERFROMUZ.type,
    )

    /**
     * The last rate response that came back with code 200. getRate(false) reuses its payload so
     * that amount edits do not trigger a network request.
     */
    private var currencyResp: CurrencyResponse? = null
    private var cardProfile: TransferToCardProfileFragment? = null
    /**
     * Kept so that a 1506 response can report a wrong OTP inside the open dialog, and so that any
     * other code can dismiss it.
     */
    private var smsDialog: SMSCodeDialogFragment? = null


    private val preferenceHelper: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }

    /**
     * Builds the confirmation model from the child's displayed texts and the view models, then
     * shows PaymentConfirmationModalDialog. That dialog's confirm action calls transfer(fullname)
     * and sends analytics events. Nothing happens while sourceMethod is null.
     */
    fun showConfirmBottomSheet(fullname: String = "") {
        sourceMethod?.let {
            val issuerName = arguments?.getString("issuerName").orEmpty()
            paymentConfirmModel.issuerName = issuerName
            paymentConfirmModel.convertedAmount = paymentMethodFragment.binding.totalAmount.text.toString()
            paymentConfirmModel.currency = paymentMethodFragment.binding.currencyRate.text.toString()
            // The balance goes in parentheses after the account name: name "Card" with balance
            // "100.00" gives "Card (100.00)", and an empty balance gives just "Card".
            val balance =
                if (it.balance.isNotEmpty()) " (${it.balance})" else ""
            paymentConfirmModel.paymentMethod = "${it.accountName}${balance}"
            paymentConfirmModel.amount = CoreUtils.currencyFormatter(
                requireContext(),
                transferViewModel.amount.value.toString(),
                it.currencyCode
            )
            // onViewCreated posts true here, so the child's total payment text is normally used.
            // Otherwise amountFormatted, after replaceDot, is joined with the source currency
            // sign. Both LiveData values are force-unwrapped and must be set.
            if (transferViewModel.amountAsAmountOfTransfer.value!!) {
                paymentConfirmModel.amountFormatted = paymentMethodFragment.binding.totalPaymentAmount.text.toString()
            } else {
                val amountFormatted = transferViewModel.amountFormatted.value!!.replaceDot()
                paymentConfirmModel.amountFormatted =
                    "$amountFormatted ${CoreUtils.getCurrencySign(requireContext(), it.currencyCode)}"
            }
            paymentConfirmModel.commission = paymentMethodFragment.binding.commissionOfTransfer.text.toString()
            paymentConfirmModel.operationType =
                if (isVisaDirect) OperationType.TRANSFER else OperationType.TRANSFER_TO_CARD
            paymentConfirmModel.sourceAccountId = it.accountId

            paymentConfirmModel.owner = requireArguments().getString("cardHolderName", "")
            paymentConfirmModel.account =
                if (destMethod.accountMethodType != "iban") destMethod.accountId.replaceSpace() else destMethod.accountId
            // Clears any OTP from an earlier attempt before a new confirmation starts.
            viewModel.otp = ""
            // This branch sets the account the dialog receives. For "pan", every non-digit is
            // stripped, so "4444 5555 6666 7777" becomes "4444555566667777"; other methods use
            // destMethod.accountNumber.
            if (viewModel.destAddressMethod == "pan") {
                paymentConfirmModel.account = destMethod.accountId.replace("\\D".toRegex(), "")
            } else {
                paymentConfirmModel.account = destMethod.accountNumber
            }

            // The confirm callback starts the payment first and only then tracks events. The H2H
            // event is tracked only when both the destination gate and the source gate are UZHUMO.
            val modalDialog = PaymentConfirmationModalDialog(paymentConfirmModel, isVisaDirect) {
                transfer(fullname)
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER_LESS_3)
                if (destMethod.gate == Gate.ATTO.type) {
                    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.ATTO_REPLENISHMENT)
                }
                if (destMethod.gate == Gate.UZHUMO.type && sourceMethod!!.gate == Gate.UZHUMO.type) {
                    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER_H2H)
                }
            }

            // The commission alert is shown first when the "hasCommission" argument is true and
            // the "gates" array contains the source gate; a null gate is compared as "". For
            // example, gates ["a","b"] with source gate "a" shows the alert, and the confirmation
            // dialog opens only from its confirm button.
            val hasCommission = requireArguments().getBoolean("hasCommission", false)
            val showDialog = hasCommission && requireArguments().getStringArray(
                "gates"
            )?.contains(it.gate.orEmpty()) == true

            if (showDialog) {
                val message =
                    requireArguments().getString("commissionMessage", "")
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    "",
                    message,
                    getString(R.string.got_it),
                    getString(R.string.cancel),
                    confirmFun = {
                            modalDialog.show(parentFragmentManager, "PaymentBottomSheet")
                    })
            } else
                modalDialog.show(parentFragmentManager, "PaymentBottomSheet")
        }
    }

    /**
     * Hands all amount, commission and total computation to the child, passing the cached rate
     * payload. That payload is null until a rate has been fetched.
     */
    private fun calculate(hasRate: Boolean = false) {
        paymentMethodFragment.calculate(destMethod, null, currencyResp?.payload, commissionModel, destHasCommission)
    }

    /**
     * Picks the limit for the current source and destination from the transaction limits. A
     * different limit is posted to transferViewModel.limit, whose observer in onViewCreated calls
     * getRate. An equal limit calls getRate directly, so a rate refresh follows in both cases. A
     * null limit or a null source does nothing.
     */
    private fun changeLimits(limit: TransactionLimitPayload?) {
        sourceMethod?.let {
            if (limit != null) {
                val currentLimit = LimitHelper.getLimit(
                    it,
                    destMethod,
                    limit.transactionLimits,
                    it.currencyCode
                )
                if (transferViewModel.limit.value != currentLimit) {
                    transferViewModel.limit.postValue(currentLimit)
                } else {
                    getRate()
                }
            }
        }
    }

    /**
     * Takes one of three paths. With equal currencies there is no request: it calculates, feeds
     * any cached payload to the child and hides the currency info. With different currencies and
     * doUpdate false, it reuses currencyResp without a request. With doUpdate true, it requests
     * the rate by both gates and caches the response only when the code is 200.
     */
    private fun getRate(doUpdate: Boolean = true) {
        AlifAlert.showProgressDialog(true)
        sourceMethod?.let {
            if (it.currencyCode != destMethod.currencyCode) {
                if (doUpdate.not()) {
                    if (currencyResp != null) {
                        paymentMethodFragment.calculateCurrencyRate(
                            null,
                            destMethod,
                            currencyResp!!.payload
                        )
                        calculate(true)
                    } else {
                        calculate()
                    }
                    AlifAlert.showProgressDialog(false, childFragmentManager)
                } else {
                    // The operation type for this source and destination pair comes from
                    // LimitHelper, and its value is sent with the rate request.
                    val operationType = LimitHelper.getOperationType(it, destMethod)
                    AlifAlert.showProgressDialog(true, childFragmentManager)
                    transferViewModel.getCurrencyRateByGate(
                        destMethod.currencyCode,
                        destMethod.gate,
                        it.currencyCode,
                        it.gate,
                        operationType.value
                    ).observe(viewLifecycleOwner) { response ->
                        AlifAlert.showProgressDialog(false, childFragmentManager)
                        // A null response or any code other than 200 leaves currencyResp
                        // unchanged. Totals are still calculated, and the currency information is
                        // hidden.
                        if (response?.code == 200) {
                            currencyResp = response
                            paymentMethodFragment.calculateCurrencyRate(null, destMethod, response.payload)
                            calculate()
                        } else {
                            calculate()
                            paymentMethodFragment.hideCurrencyInfo()
                        }
                    }
                }
            } else {
                AlifAlert.showProgressDialog(false, childFragmentManager)
                calculate()
                paymentMethodFragment.calculateCurrencyRate(
                    null,
                    destMethod,
                    currencyResp?.payload
                )
                paymentMethodFragment.hideCurrencyInfo()
            }
        }
    }

    /**
     * Posts the payment through viewModel.payment and observes the result. The observer builds the
     * rows for the result screen and then branches on the response code. Several branches re-run
     * transfer after the user acts in a dialog.
     */
    private fun transfer(fullname: String = "") {
        if (sourceMethod == null) {
            if (transferViewModel.amount.value.isNullOrEmpty()) {
                AlifAlert.showAlert(requireContext(), message = getString(R.string.error_empty))
                return
            }
        }

        AlifAlert.showProgressDialog(requireContext())

        viewModel.comment = transferViewModel.desc.value.toString()
        // Both the currency and the amount are force-unwrapped, so these LiveData values must hold
        // values before a transfer starts.
        val currencyCode = transferViewModel.currency.value!!.code
        val amount: String = transferViewModel.amount.value!!
        // The bill id comes from the arguments and is empty when absent.
        val billId = arguments?.getString("billId").orEmpty()
        val inquiry = viewModel.payment(
            sourceMethod!!,
            amount,
            destMethod,
            paymentConfirmModel.owner,
            fullname,
            billId,
            currencyCode
        )


        // Runs for each emission of the payment LiveData. It first hides the progress dialog and
        // closes the card-profile sheet, whatever the outcome.
        inquiry.observe(viewLifecycleOwner) {

            AlifAlert.hideProgressDialog()
            cardProfile?.dismiss()

            val transferDetails = bundleOf()
            val list = arrayListOf<PaymentConfirmationData>()
            var webUiText: UiText? = null
            transferDetails.putBoolean("hasCurrency", true)
            transferDetails.putBoolean("isVisaDirect", isVisaDirect)
            // A total row is added only when the child's sixth info line is visible. The rate row
            // below is always added, even when the rate text is empty.
            if (paymentMethodFragment.binding.transferInfosixline.visibility == View.VISIBLE) {
                list.add(
                    PaymentConfirmationData(
                        getString(R.string.payment_total),
                        paymentMethodFragment.binding.totalAmount.text.toString()
                    )
                )
            }
            val rate = paymentMethodFragment.binding.currencyRate.text.toString()
            list.add(PaymentConfirmationData(getString(R.string.payment_method_currency_rate), rate))

            // A destination id that already contains "*" is shown as it is. Any other id goes
            // through replaceSpace and then Utils.maskCardNUmber.
            val description =
                if (destMethod.accountId.contains("*")) destMethod.accountId else Utils.maskCardNUmber(
                    destMethod.accountId.replaceSpace()
                )

            // The receiver is chosen in this order: the known owner name, with a card-number row;
            // for "pan" without an owner, the masked number; otherwise destMethod.accountName,
            // with an accountNumber row.
            if (paymentConfirmModel.owner.isNotNullOrEmpty()) {
                transferDetails.putString("receiver", paymentConfirmModel.owner)
                list.add(
                    PaymentConfirmationData(
                        getString(R.string.t2c_number_of_card),
                        description
                    )
                )

            } else {
                if (viewModel.destAddressMethod == "pan") {
                    transferDetails.putString("receiver", description)
                } else {
                    transferDetails.putString("receiver", destMethod.accountName)
                    list.add(
                        PaymentConfirmationData(
                            getString(R.string.t2c_number_of_card),
                            destMethod.accountNumber
                        )
                    )
                }
            }

            // Uses the device's default locale and time zone, and records the moment the response
            // arrives.
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
            val currentDateAndTime: String = sdf.format(Date())

            list.add(
                PaymentConfirmationData(
                    getString(R.string.data),
                    currentDateAndTime
                )
            )
            list.add(
                PaymentConfirmationData(
                    getString(R.string.payment_method),
                    sourceMethod!!.accountName
                )
            )
            list.add(
                PaymentConfirmationData(
                    getString(R.string.commission),
                    paymentMethodFragment.result.commissionAmount
                )
            )

            if (!transferViewModel.desc.value.isNullOrEmpty()) {
                list.add(
                    PaymentConfirmationData(
                        getString(R.string.comment),
                        transferViewModel.desc.value!!
                    )
                )
            }

            // Rewrites the model for the result screen. The currency becomes the source currency
            // code, the amount loses its tail zeros, and paymentMethod becomes the source's
            // method, replacing the label set in showConfirmBottomSheet.
            with(paymentConfirmModel) {
                this.currency = sourceMethod!!.currencyCode
                this.amount = CoreUtils.removeTailZeros(transferViewModel.amount.value!!)
                this.title = getString(R.string.transfer_to_card)
                // For non-IBAN destinations, the account keeps only digits. For IBAN, the earlier
                // value stays.
                this.account =
                    if (destMethod.accountMethodType != "iban") destMethod.accountId.replace(
                        "\\D".toRegex(),
                        ""
                    ) else this.account
                this.data = list
                this.paymentMethod = sourceMethod!!.method
                this.destAddressMethod = viewModel.destAddressMethod
                this.payeeAccountName = destMethod.accountNumber
            }

            // These address methods override the account: "phoneToken" uses the "phoneNumber"
            // argument, or "" when it is absent, and "shortcut" uses the unmodified accountId.
            if (viewModel.destAddressMethod == "phoneToken") {
                paymentConfirmModel.account = arguments?.getString("phoneNumber").orEmpty()
            } else if (viewModel.destAddressMethod == "shortcut") {
                paymentConfirmModel.account = destMethod.accountId
            }

            // Code 1506 keeps the SMS dialog open so that wrongOtp can show the message. Every
            // other code closes it.
            if (it.code != 1506) {
                smsDialog?.dismiss()
            }
            cardProfile?.dismiss()

            // Stores the amount and source on viewModel for later reads.
            viewModel.amount.value = amount
            viewModel.sourceMethod = sourceMethod

            Log.v("tag", it.code.toString() + " " + it.webPayload.toString())
            when (it.code) {
                // 200 is marked SUCCESS and 202 PENDING. Both send a transfer analytics event with
                // source gate, destination gate, sum and status, and then open the result screen
                // with the model and destination.
                200, 202 -> {
                    paymentConfirmModel.status = if (it.code == 200) TransactionStatus.SUCCESS else TransactionStatus.PENDING
                    transferDetails.putParcelable("paymentConfirmModel", paymentConfirmModel)
                    transferDetails.putParcelable("props", destMethod)
                    cardProfile?.dismiss()
                    val json = JSONObject().apply {
                        put("Source", sourceMethod?.gate)
                        put("Destination", destMethod.gate)
                        put("Sum", paymentConfirmModel.amount)
                        put("Status", paymentConfirmModel.status)
                    }
                    MixPanelHelper.sendEvent(MixPanelEvents.TRANSFER.value, json)
                    Navigation.findNavController(requireView()).navigateSafe(
                        R.id.action_transferToCardFragment_transferMoneySucccessFragment,
                        transferDetails
                    )
                }

                // 201 asks for an OTP. The dialog shows the server message, and its first callback
                // re-runs transfer() with the default fullname. Its second callback drops the
                // reference so that later codes do not touch a closed dialog.
                201 -> {
                    smsDialog = SMSCodeDialogFragment.newInstance(it.message, true, false, {
                        transfer()
                    }, {
                        smsDialog = null
                    })
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }

                // 203 opens the web view with the payload's string form as its URL.
                203 -> {
                    val webBundle = bundleOf()
                    webBundle.putString("url", it.payload.toString())
                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_transferToCardFragment_to_webKitFragment,
                        webBundle
                    )
                }

                // 303 starts the 3DS step. HTML is built only when both webPayload and its
                // d3FormData are present; otherwise the web view receives a null dataUiText.
                303 -> {
                    val webPayload = it.webPayload
                    val webBundle = bundleOf()
                    if (webPayload != null) {
                        val d3FormData = webPayload.d3FormData
                        if (d3FormData != null) {
                            webUiText = UiUtils.generate3DSWebView(
                                webPayload.d3Url.toString(),
                                d3FormData,
                                requireContext()
                            )
                        }
                    }
                    webBundle.putSerializable("dataUiText", webUiText)
                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_transferToCardFragment_to_webKitFragment,
                        webBundle
                    )
                }

                // 1574 first registers the MyId result listener through handleMyId, then shows a
                // dialog whose confirm button re-runs transfer().
                1574 -> {
                    handleMyId()
                    MyIdSuccessDialog().apply {
                        setData(
                            R.drawable.ic_shield_wrapper,
                            R.string.myId_suspicious_transfer_title,
                            R.string.myId_suspicious_transfer_description,
                            R.string.iden_header,
                            viewModel.userFirstName
                        )
                        setOnConfirmButtonClickListener {
                            transfer()
                        }
                    }.show(parentFragmentManager, "myIdSuccessDialog")
                }

                // Both codes show a turnover alert, and its boolean argument is true only for
                // 1578. Confirming the alert re-runs transfer().
                1578, 1579 -> {
                    AlifAlert.turnoverAlert(
                        requireContext(),
                        it.message,
                        it.code == 1578
                    ) {
                        transfer()
                    }
                }

                1506 -> {
                    smsDialog?.wrongOtp(it.message)
                }

                else -> {
                    // Other codes of 1500 and above reset the model and show the message while
                    // staying on this screen; for example, 1600 shows an alert. Lower codes, such
                    // as 500, open the result screen with status FAILED.
                    if (it.code >= 1500) {
                        paymentConfirmModel = PaymentConfirmModel()
                        AlifAlert.showAlert(requireContext(), message = it.message)
                    } else {
                        transferDetails.putParcelable("props", destMethod)
                        paymentConfirmModel.status = TransactionStatus.FAILED
                        transferDetails.putParcelable("paymentConfirmModel", paymentConfirmModel)
                        Navigation.findNavController(requireView()).navigateSafe(
                            R.id.action_transferToCardFragment_transferMoneySucccessFragment,
                            transferDetails
                        )
                    }
                }
            }

        }

    }

    /**
     * Appends the total to the label, for example "Forward - 150" when totalOfPayment holds "150",
     * and shows just the label when it is null. Its callers only run it for UZCARD or UZHUMO
     * destinations.
     */
    private fun setButtonText() {
        binding.transfer.text = if (transferViewModel.totalOfPayment.value != null) {
            "${getString(R.string.forward)} - ${transferViewModel.totalOfPayment.value}"
        } else {
            getString(R.string.forward)
        }
    }

    /**
     * Each validity change enables or disables the transfer button and tints the amount hint:
     * Primary500 when valid and Basic300 when not.
     */
    private fun validateFields() {
        transferViewModel.isAmountValid.observe(viewLifecycleOwner) {
            binding.transfer.isEnabled = it
            paymentMethodFragment.binding.amountEditTextInputLayout.setHintTextColor(
                if (it) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.Primary500
                        )
                    )
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.Basic300))
                }
            )
            if (paymentMethodFragment.isUzCardOrHumo) {
                setButtonText()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Checks only that the key exists; the value itself is read and force-unwrapped in
     * onViewCreated.
     */
    private fun validateRequiredField(): Boolean {
        return requireArguments().containsKey("props")
    }

    /**
     * The add-card placeholder, whose accountId equals CardAction.ADD.name, is ignored, and so is
     * a source equal to the current one. A new source updates the limits, tells the child about
     * both currencies, recalculates and then refreshes the rate.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {
        item?.let {
            if (item.accountId == CardAction.ADD.name) {
                return
            }
            if (sourceMethod != item) {
                sourceMethod = item
                changeLimits(limits?.payload)
                paymentMethodFragment.isCurrenciesLikely(item, destMethod)
                calculate()
                getRate()
            }
        }
    }

    /**
     * Called by the child; recomputes the limit for the current pair from the cached payload.
     */
    override fun onLimitChanged() {
        changeLimits(limits?.payload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.commonAppbar.providerLogo.visibility = View.VISIBLE
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.transferPaymentMethodFragment) as TransferPaymentMethod
        paymentMethodFragment.callback = this
        val props = requireArguments().getParcelable<PaymentMethodProps>("props")
        val hasProps = validateRequiredField()
        if (hasProps) {
            destMethod = props!!
        } else {
            AlifAlert.showAlert(
                requireContext(),
                message = getString(R.string.cards_error_data)
            )
        }
        // Only UZCARD and UZHUMO destinations make the button text follow the payment total.
        paymentMethodFragment.isUzCardOrHumo = (destMethod.gate == Gate.UZCARD.type || destMethod.gate == Gate.UZHUMO.type)
        initDataBinding()

        // Every posted limit triggers a full rate refresh with a network request.
        transferViewModel.limit.observe(viewLifecycleOwner) {
            getRate()
        }

        // A recalculate value of Currency.NOCODE is ignored; any other value recalculates the
        // totals.
        transferViewModel.recalculate.observe(viewLifecycleOwner) {
            if (it != Currency.NOCODE) {
                calculate()
            }
        }
    }

    /**
     * Reads the category arguments, sets the header and logo, derives isVisaDirect and
     * destHasCommission, wires the transfer button and prepares the header for the destination
     * address method.
     */
    private fun initDataBinding() {
        binding.viewModel = viewModel
        uiTransferCategory = requireArguments().getParcelable("category")
        // A category image is loaded into both the app bar and the logo. Without one, only the app
        // bar gets the card icon.
        if (uiTransferCategory?.img != null) {
            val img = uiTransferCategory!!.img
            binding.commonAppbar.providerLogo.loadImage(img!!)
            binding.logo.loadImage(img)
        } else {
            binding.commonAppbar.providerLogo.setImageResource(R.drawable.ic_card)
        }

        val isTransferToAbroad =
            uiTransferCategory?.type == TransferCategory.TRANSFER_TO_ABROAD.type
        val subType = requireArguments().getString("type").orEmpty()
        if (isTransferToAbroad) {
            childUi = uiTransferCategory?.child?.firstOrNull { it.type == subType }
        }

        val isTcb = destMethod.gate == Gate.TCB.type
        // True when any one of these holds: the category is transfer-to-abroad, the "isVisaDirect"
        // argument is set, or the destination gate is UNION_PAY or TCB.
        isVisaDirect =
            (isTransferToAbroad
                    || this.requireArguments().getBoolean("isVisaDirect")
                    || destMethod.gate == Gate.UNION_PAY.type
                    || isTcb)
        destHasCommission = this.requireArguments().getBoolean("destHasCommission")

        // Uses the step text of the first view of type "amount" in the category payload, and falls
        // back to the default title string.
        val helperText =
            uiTransferCategory?.payload?.views?.firstOrNull { it.type == "amount" }?.step
                ?: getString(R.string.int_transfer_second_title)
        binding.helperTxt.text = helperText
        val isWithFullName = transferCategoryWithFullName.contains(transferType)
        binding.commonAppbar.collapseToolbar.title =
            uiTransferCategory?.title ?: getString(R.string.transfer_to_card)
        // Visa-direct transfers, except BYIBAN ones, show a limits link. It opens the FAQ screen
        // with sectionID 12, the menu title and its first question expanded.
        if (isVisaDirect && uiTransferCategory?.type != TransferCategory.BYIBAN.type) {
            val bundle = bundleOf()
            bundle.putInt("sectionID", 12)
            bundle.putString("title", getString(R.string.menu_faq))
            bundle.putBoolean("expandQuestion", true)
            bundle.putInt("questionOrder", 0)
            paymentMethodFragment.binding.limitInfoWrapper.viewVisible()
            paymentMethodFragment.binding.tvLimitsAction.setOnClickListener {
                goToScreenById(
                    R.id.action_transferToCardFragment_to_faqFragment,
                    bundle
                )
            }
        }
        // A screen that returns a value under "amount" in this back-stack entry's saved state has
        // it restored into the child's amount field.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        savedStateHandle?.getLiveData<String>("amount")?.observe(viewLifecycleOwner) { amount ->
            paymentMethodFragment.restoreAmount(amount)
        }

        // The button hides the keyboard, then chooses a route. An unverified user on
        // TRANSFER_TO_UZ_FROM_TJK, or a full-name category with no card owner, goes to receiver
        // info. Otherwise a card-profile sheet appears when childUi requires the full name or the
        // transfer is visa direct, and in all remaining cases the confirmation opens directly.
        binding.transfer.setOnClickListener {
            val currentView = view
            if (currentView != null) {
                Utils.hideKeyboard(requireActivity(), currentView)
            }

            if (!preferenceHelper.isVerified && transferType == TransferCategory.TRANSFER_TO_UZ_FROM_TJK.type) {
                navigateToReceiverInfo()
            } else if (cardOwner.isEmpty() && uiTransferCategory != null && isWithFullName) {
                navigateToReceiverInfo()
            } else {
                viewModel.fullname = cardOwner
                if (childUi?.showFullName?.show == true || isVisaDirect) {
                    // The patronymic is always required for TCB destinations; elsewhere childUi
                    // decides. The first callback stores the profile and opens the confirmation,
                    // and the second only stores it.
                    cardProfile =
                        TransferToCardProfileFragment(viewModel.cardProfile, if (isTcb) true else childUi?.showFullName?.isPatronymicRequired == true, {
                            viewModel.cardProfile = it
                            showConfirmBottomSheet()
                        }, {
                            viewModel.cardProfile = it
                        }).apply {
                            show(this@TransferToCardFinalPhase.parentFragmentManager, "cardProfile")
                        }
                } else {
                    showConfirmBottomSheet()
                }
            }
        }
        val isSupportComment = requireArguments().getBoolean("isSupportComment")

        // Defaults to "pan" when the argument is missing. This value drives the header below and
        // the account fields in showConfirmBottomSheet and transfer.
        viewModel.destAddressMethod = requireArguments().getString("destAddressMethod") ?: "pan"
        paymentConfirmModel.owner = cardOwner
        paymentMethodFragment.showAmountHelpers()

        if (isSupportComment) {
            paymentMethodFragment.showCommentHelper()
        } else {
            paymentMethodFragment.hideCommentHelper()
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateUp()
        }

        // "pan" with a known owner shows the owner and masked number. "pan" without an owner shows
        // the collapsing app bar. "iban" shows a receiver label, and every other method shows the
        // destination's name and number.
        when (viewModel.destAddressMethod) {
            "pan" -> {
                if (cardOwner.isNotNullOrEmpty()) {
                    binding.appbar.viewVisible()
                    binding.helperTxt.viewGone()
                    binding.name.text = cardOwner
                    binding.maskedNumber.text = Utils.maskCardNUmber(destMethod.accountNumber)
                } else {
                    binding.commonAppbar.root.viewVisible()
                    (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
                    (activity as AppCompatActivity).supportActionBar
                    binding.commonAppbar.collapseToolbar.title =
                        uiTransferCategory?.title ?: getString(R.string.transfer_to_card)
                }
            }

            "iban" -> {
                binding.appbar.viewVisible()
                binding.helperTxt.viewGone()
                binding.name.text = getString(R.string.receiver)
                binding.maskedNumber.text = destMethod.accountNumber
            }

            else -> {
                binding.appbar.viewVisible()
                binding.helperTxt.viewGone()
                binding.name.text = destMethod.accountName
                binding.maskedNumber.text = destMethod.accountNumber
            }
        }

        paymentMethodFragment.showPaymentMethods()
        paymentMethodFragment.showExtrainfo()

        // A prefilled amount, with tail zeros removed, is posted unless it is "0" or the screen
        // was opened from a repeat in history. In that case the child's amount labels start at 0
        // with the sign of the country's currency.
        val amount = CoreUtils.removeTailZeros(requireArguments().getString("amount", "0"))
        if (amount != "0" && requireArguments().getSerializable("from") != TransitionSource.FROM_HISTORY_REPEAT) {
            transferViewModel.amountFormatted.postValue(amount)
            paymentMethodFragment.binding.amountOfTransfer.text =
                "0 ${CoreUtils.getCurrencySign(requireContext(), Utils.getCurrencyOfCountry(SettingsHelper.countryCode))}"
            paymentMethodFragment.binding.totalAmount.text =
                "0 ${CoreUtils.getCurrencySign(requireContext(), Utils.getCurrencyOfCountry(SettingsHelper.countryCode))}"
        }

        // postValue applies later on the main thread, so the confirmation flow reads true after
        // this setup finishes.
        transferViewModel.amountAsAmountOfTransfer.postValue(true)
        validateFields()
        // Amount edits call getRate(false), which recomputes from the cached rate without a
        // network request.
        paymentMethodFragment.binding.amountPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() || s.toString() != "0")
                    getRate(false)
            }
        })

        // Keeps the button label in step with the total, but only for UZCARD or UZHUMO
        // destinations.
        transferViewModel.totalOfPayment.observe(viewLifecycleOwner) {
            if (paymentMethodFragment.isUzCardOrHumo) {
                setButtonText()
            }
        }

        paymentMethodFragment.ownCardId = requireArguments().getString("ownCardId", "")

        // prepareData runs in a coroutine, so the calculate call below runs before limits and
        // commissions arrive; the collect step triggers a second pass through changeLimits.
        prepareData()
        calculate(sourceMethod?.let { !it.currencyCode.equals(destMethod.currencyCode, true) } ?: false)

        // Recipient information is requested by the destination accountId as soon as the view is
        // set up.
        viewModel.getRecipientInfo(destMethod.accountId.orEmpty())

    }

    /**
     * Passes the current source, amount, destination, category and the child's calculation result
     * under "gates". The source and the amount may still be null.
     */
    private fun navigateToReceiverInfo() {
        val paramsNeededToEnterAddressInfo = bundleOf(
            "sourceMethod" to sourceMethod,
            "amount" to transferViewModel.amount.value,
            "destMethod" to destMethod,
            "uiTransfer" to uiTransferCategory,
            "gates" to paymentMethodFragment.result
        )

        goToScreenById(
            R.id.action_transferToCardFragment_to_transfer_receiver_info,
            paramsNeededToEnterAddressInfo
        )
    }

    /**
     * Registers a listener for the "ResultCode" fragment result before calling getMyIdError. A
     * returned code is sent as {"code": value} to identification: 200 shows the success dialog,
     * and any other code shows its message with a button that calls getMyIdError again.
     */
    private fun handleMyId() {
        setFragmentResultListener("ResultCode") { _, bundle ->
            val resultCode = bundle.getString("code")
            val code = JSONObject().apply { put("code", resultCode) }
            viewModel.identification(code).observe(viewLifecycleOwner) {
                when (it.code) {
                    200 -> {
                        MyIdSuccessDialog().apply {
                            show(parentFragmentManager, MyIdSuccessDialog::class.simpleName)
                        }
                    }

                    else -> {
                        val message = it.message
                        AlifAlert.showConfirmAlert(
                            context = requireContext(),
                            title = "",
                            message = message.orEmpty(),
                            positiveBtnText = getString(R.string.home_page),
                            negativeBtnText = "",
                            confirmFun = {
                                    getMyIdError()
                            }
                        )
                    }
                }
            }
        }
        getMyIdError()
    }

    /**
     * Runs in the fragment's lifecycleScope with a progress dialog. On failure it shows the error
     * and opens the result screen carrying only the destination. On success it stores limits and
     * commissions and hides the progress dialog.
     */
    private fun prepareData() {
        lifecycleScope.launch {
            AlifAlert.showProgressDialog(true, childFragmentManager)
            transferViewModel.prepareData()
                .catch {
                    AlifAlert.showProgressDialog(false, childFragmentManager)
                    AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
                    val nonResetableData = bundleOf(
                        "props" to destMethod
                    )
                    findNavController().navigate(
                        R.id.action_transferToCardFragment_transferMoneySucccessFragment,
                        nonResetableData
                    )
                }
                .collect { data ->
                    // the limits at index 0 and the commissions at index 1 (TransferPaymentMethodViewModel.prepareData)
                    limits = data.firstOrNull() as? TransactionLimitModel
                    commissionModel = data.getOrNull(1) as? CommissionModel
                    // Starts the chain to getRate, through the limit observer or directly, once a
                    // source has been chosen.
                    changeLimits(limits?.payload)
                    AlifAlert.showProgressDialog(false, childFragmentManager)
                }
        }
    }
}
