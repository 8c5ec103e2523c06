package tj.alif.mobi.payment

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.PaymentFragmentBinding
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.registration.SMSCodeDialogFragment

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    private var isMultiField = false
    private var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Shared across payments; each successful send overwrites the same keys.
     */
    val properties = JSONObject()
    private var selectedMethod: PaymentMethodProps? = null
    private lateinit var providerDefaultField: ProviderFields
    /**
     * Inflated once per fragment instance, so the same views are reused if the fragment view is
     * recreated.
     */
    private val binding: PaymentFragmentBinding by lazy { PaymentFragmentBinding.inflate(layoutInflater) }
    private val defaultPrefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }
    private val viewModel: PaymentViewModel by viewModels()
    private val amountWatcher: AmountInputWatcher by lazy { AmountInputWatcher(binding.amountEditText) }
    /**
     * One model is reused across retries; each response overwrites its fields.
     */
    val paymentConfirmModel = PaymentConfirmModel()

    private fun confirmPayment(commResult: CommissionResult, currency: String) {
        // Shown before the request and hidden when the response arrives.
        AlifAlert.showProgressDialog(true, requireActivity().supportFragmentManager)
        // A method must be chosen before confirming; the local copy keeps the same method for the
        // whole callback.
        val selectedMethod = this.selectedMethod!!
        viewModel.payment(selectedMethod, providerData).observe(viewLifecycleOwner) { model: PaymentModel? ->
            val list = ArrayList<PaymentConfirmationData>()
            // Only the text before the first "(" is used, e.g. "Account (login)" gives "Account ".
            val key = providerDefaultField.title!!.substringBefore("(")
            val value = providerDefaultField.prefix + " "+ viewModel.account.value.toString()
            list.add(
                PaymentConfirmationData(key, value)
            )
            // The timestamp is the device time when the response arrives.
            list.add(
                PaymentConfirmationData(getString(R.string.data),
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(
                        Date()
                    )
                )
            )
            list.add(
                PaymentConfirmationData(getString(R.string.payment_method),
                    selectedMethod.accountName)
            )
            list.add(
                PaymentConfirmationData(getString(R.string.commission),
                    commResult.commissionAmount)
            )
            AlifAlert.showProgressDialog(false)
            // Single-field providers send the raw account; multi-field ones build it in the view
            // model.
            if (!isMultiField) {
                paymentConfirmModel.account = viewModel.account.value as String
            } else {
                paymentConfirmModel.account = viewModel.getDestAccount()
            }
            paymentConfirmModel.amount = Utils.removeTailZeros(viewModel.amount.value!!)
                .replaceCommaAndSpace()
            paymentConfirmModel.title = providerData.title ?: ""
            paymentConfirmModel.paymentMethod = selectedMethod.method
            paymentConfirmModel.serviceId = providerData.id
            paymentConfirmModel.currency = providerData.currency ?: ""
            paymentConfirmModel.img = providerData.img ?: ""
            paymentConfirmModel.sourceAccountId = selectedMethod.accountId
            // The code is cleared after each response. A pin is used for one request only, and the
            // resend callback below goes out without one.
            viewModel.otp = ""
            // Only 1506 (wrong code) keeps the SMS dialog open so the user can retype; every other
            // response closes it.
            if (model?.code != 1506) {
                smsDialog?.dismiss()
            }
            when (model?.code) {
                200, 202, 203 -> {
                    // 200 is a finished payment; 202 and 203 are recorded as pending.
                    paymentConfirmModel.status = if (model.code == 200){
                        TransactionStatus.SUCCESS
                    } else {
                        TransactionStatus.PENDING
                    }
                    properties.put("providerId", providerData.id)
                    properties.put("parentId", providerData.categoryId)
                    properties.put("provider Name", arguments?.getString("serviceTitle"))
                    properties.put("source", selectedMethod.providerMethod.toString())
                    properties.put("sum", paymentConfirmModel.amount)
                    properties.put("status", paymentConfirmModel.status)
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.PAYMENT.value, properties)
                    // The rate row is added only for success or pending, after the commission row,
                    // so it is always last.
                    if (currency.isNotEmpty()) {
                        list.add(
                            PaymentConfirmationData(
                                getString(R.string.payment_method_currency_rate),
                                currency
                            )
                        )
                    }
                    // A non-empty payload opens the web page instead of the result screen. The
                    // return skips the result navigation below.
                    if (model.payload?.toString().isNotNullOrEmpty()) {
                        view?.let {
                            Navigation.findNavController(it).navigateSafe(
                                R.id.action_paymentFragment_to_webKitFragment,
                                bundleOf(
                                    "url" to model.payload,
                                    "title" to providerData.title
                                )
                            )
                            return@observe
                        }
                    }
                }

                // 3DS step. When d3FormData or the web payload is missing, the serialized extra is
                // null.
                303 -> {
                    val data = model.webPayload
                    val bundle = bundleOf()
                    bundle.putSerializable(
                        "dataUiText",
                        data?.let {data.d3FormData?.let {
                                tj.alif.mobi.core.ui.utils.Utils.generate3DSWebView(
                                    data.d3Url.toString(), it,
                                    this@PaymentFragment.requireContext()
                                )
                            } }
                    )
                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_paymentFragment_to_webKitFragment,
                        bundle
                    )
                }

                201 -> {
                    // 201 asks for a confirmation code. The first callback stores the pin and
                    // repeats the payment; the second repeats it with an empty otp to get a new
                    // code.
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        model.message, true, false, { pin ->
                            viewModel.otp = pin
                            confirmPayment(commResult, currency)
                        }, {
                            confirmPayment(commResult, currency)
                        }
                    )
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                    return@observe
                }

                // 1574 needs MyID identification before the payment can go on.
                1574 -> {
                    Popups.showMyIdFullDialog(requireContext(), MyIDType.TRANSFER) {
                        handleMyId()
                    }
                    return@observe
                }

                // 1578 and 1579 share one alert and differ only by the flag. Closing it pops this
                // screen.
                1579, 1578 -> {
                    AlifAlert.turnoverAlert(
                        requireContext(),
                        model.message,
                        model.code == 1578
                    ){
                        view?.findNavController()?.popBackStack()
                    }
                    return@observe
                }

                1506 -> smsDialog?.wrongOtp(model.message)

                else -> if (model?.code!! >= 1500) {
                    AlifAlert.showAlert(
                        requireContext(),
                        message = model.message
                    )
                    return@observe
                } else {
                    paymentConfirmModel.status = TransactionStatus.FAILED
                }
            }
            paymentConfirmModel.data = list
            view?.let {
                ArrayList<Any>().clear()
                Navigation.findNavController(it).navigateSafe(
                    R.id.action_paymentFragment_to_paymentResultFragment,
                    bundleOf(
                        "paymentConfirmModel" to paymentConfirmModel,
                        "balance" to providerData.info?.balance,
                        "providerFuncPrefix" to viewModel.getSelectedPrefix(),
                        "providerFields" to viewModel.getProviderFields(),
                        "receiver" to providerData.title
                    )
                )
            }
        }
    }

    /**
     * The prefix is kept in the view model and echoed into the spinner field.
     */
    private fun functionalPrefixCallBack(prefix: String) {
        viewModel.setSelectedPrefix(prefix)
        binding.spinnerEditText.setText(prefix)
    }

    private fun gotoContacts() {
        view?.let {
            // The entered amount is passed along so the contacts screen can carry it back.
            Navigation.findNavController(it).navigateSafe(
                R.id.action_paymentFragment_to_contactsFragment,
                bundleOf(
                    "fromPayment" to true,
                    "amount" to viewModel.amount.value
                )
            )
        }
    }

    private fun handleMyId() {
        // The listener is registered before getMyIdError is called, so the returned code is not
        // missed. On 200 the same paymentConfirmModel goes to the result screen.
        setFragmentResultListener("ResultCode") { _: String, bundle: Bundle ->
            val code = bundle.getString("code")
            val obj = JSONObject()
            obj.put("code", code)
            viewModel.identification(obj).observe(viewLifecycleOwner) { serviceModel ->
                when (serviceModel.code) {
                    200 -> {
                        view?.let {
                            Navigation.findNavController(it).navigateSafe(
                                R.id.action_paymentFragment_to_paymentResultFragment,
                                bundleOf(
                                    "paymentConfirmModel" to paymentConfirmModel,
                                    "balance" to providerData.info?.balance,
                                    "providerFuncPrefix" to viewModel.getSelectedPrefix(),
                                    "providerFields" to viewModel.getProviderFields(),
                                    "receiver" to providerData.title
                                )
                            )
                        }
                    }

                    else -> {
                        AlifAlert.showAlert(
                            requireContext(),
                            message = serviceModel.message.toString()
                        )
                    }
                }
            }
        }
        getMyIdError()
    }
}
