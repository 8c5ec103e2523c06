/*
 * Drives a payment screen that starts from a scanned QR payload or, when the file-level
 * orderCouriers is set, from a courier order. initDataBinding fills the merchant name, amount and
 * cashback hints and installs an amount TextWatcher. The watcher writes validity into
 * amountEnable, and onItemClicked supplies selectedMethod; the pay button is enabled only when
 * both are present. Tapping pay either opens the installment condition screen with the QR
 * arguments, or runs showConfirm, which fills the shared confirmModel and asks the embedded
 * PaymentMethodFragment to confirm before calling postQr or postOrderCourier. Both post methods
 * observe a view-model LiveData and map the response to a result screen, a 3DS page or an alert.
 */
package tj.alif.mobi.qrpayment

import android.os.Bundle
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.cashback.CashbackInfoDialogFragment
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.MoneyValueFilter
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.identification.OrderCourierModel
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.provider.ProviderInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.QrpaymentFragmentBinding
import tj.alif.mobi.payment.PaymentMethodFragment
import tj.alif.mobi.payment.setCashBackMaxLimit
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.core.common.utils.Utils as CoreUtils
import tj.alif.mobi.core.ui.utils.Utils as UiUtils

/**
 * Monthly cashback limit kept at file level, so it outlives this fragment. Once the
 * setCashBackMaxLimit callback stores it, later instances skip the lookup and reuse the value for
 * the cashback info dialog.
 */
var cashBackMonthLimit: Double? = null
/**
 * When non-null, the screen works as a courier delivery payment: the amount is locked to the order
 * cost and confirming calls postOrderCourier instead of postQr. onDestroy resets it, so the next
 * instance starts in QR mode.
 */
var orderCouriers: OrderCourierModel? = null

/**
 * Hilt's explicit-base form: the annotation generates Hilt_QRPaymentFragment, which this class
 * must extend to receive injection and the Hilt view-model factory behind viewModels().
 */
@AndroidEntryPoint(Fragment::class)
class QRPaymentFragment : Hilt_QRPaymentFragment(),
    IRecyclerViewItemListener {

    /**
     * Inflated lazily on first access and then kept for the life of this instance, so every
     * onCreateView returns the same root view and the same child views.
     */
    private val binding: QrpaymentFragmentBinding by lazy {
        QrpaymentFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel : QRPaymentViewModel by viewModels()

    /**
     * Read from the "qrData" argument in initDataBinding. While it is null, the QR setup block,
     * the cashback hints and the postQr branch are all skipped.
     */
    internal var qrPaymentData: QRPayload? = null
    /**
     * Set only by onItemClicked. The pay button stays disabled while it is null, and showConfirm,
     * postQr and postOrderCourier dereference it with !!, so they rely on that guard.
     */
    internal var selectedMethod: PaymentMethodProps? = null
    /**
     * Looked up from the layout in initDataBinding; it must be assigned before showConfirm uses it
     * for the confirmation step.
     */
    private lateinit var paymentMethodFragment: PaymentMethodFragment

    /**
     * Whether the typed amount currently passes validation. Its observer ANDs it with
     * selectedMethod != null to enable the pay button.
     */
    private val amountEnable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Kept so that a repeated initDataBinding removes the previous watcher before adding a new
     * one. The binding is reused, so otherwise two watchers would run on the same field.
     */
    private var amountWatcher: TextWatcher? = null

    private var decorView: View? = null
    /**
     * Last cashback amount computed by the amount watcher, already capped where a limit applies.
     * showConfirm formats it into the confirmation model.
     */
    private var cashback = 0.0
    /**
     * Set to true only when postQr gets code 200 without a CRC.
     */
    internal var isSuccess = false

    /**
     * One model per fragment instance, mutated by showConfirm, the showConfirmPost helpers and
     * both post methods before it is passed on as "paymentConfirmModel". Fields written by an
     * earlier attempt stay set unless the next path overwrites them.
     */
    internal var confirmModel : PaymentConfirmModel = PaymentConfirmModel(operationType = OperationType.QR)

    /**
     * Called from onViewCreated, after viewLifecycleOwner exists. The order matters: the old
     * watcher goes first, the child list is configured before any method is chosen, then the QR
     * data is applied, and the courier block runs last so its merchant name and amount override
     * the QR ones.
     */
    private fun initDataBinding() {
        binding.viewModel = viewModel
        amountWatcher?.let { binding.amount.removeTextChangedListener(it) }
        qrPaymentData = arguments?.getParcelable("qrData")
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.paymentMethodFragment) as PaymentMethodFragment
        // Configures the child method list for this screen: international cards are hidden and a
        // fixed destination gate string is passed along.
        paymentMethodFragment.hideInternationalCard = true
        paymentMethodFragment.destinationGate = "alifpay"
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.QR_PAYMENT_MERCHANTS)
        // The child fragment is given a provider built only from zero, empty, false and null
        // fields, with currency "tjs".
        paymentMethodFragment.provider = (
            ProvidersPayload(
                0, 0, "", "", 0, "", "tjs", emptyList(), emptyList(),
                ProviderInfo(false, false, false, false, false, 0, false, null, null, null, "", false, false, 0, 0),
                emptyList(), "", "", "", "", null, null
            )
        )

        if (qrPaymentData != null) {
            val title = getString(R.string.qr_title)
            setToolBarTitle(title)
            binding.merchantName.setText(qrPaymentData!!.merchantBrand)
            paymentMethodFragment.acquiring = qrPaymentData!!.acquiring

            // Only when the payload's salom flag is true is the child list told to accept that
            // method. A null salom_balance becomes an empty string.
            if (qrPaymentData!!.salom) {
                paymentMethodFragment.acceptSalom = true
                val salomBalance = qrPaymentData?.salom_balance ?: ""
                paymentMethodFragment.salomBalance = salomBalance
            }

            // An empty amount or exactly "0.00" means the user types the amount; an existing
            // view-model value is left alone so a rebuilt view keeps the input. Any other amount
            // is fixed: it is posted, marked valid and the field is disabled.
            if (qrPaymentData!!.amount.isEmpty() || qrPaymentData?.amount == "0.00") {
                if(viewModel.amount.value.isNullOrEmpty()){
                    viewModel.amount.postValue("")
                }
            } else {
                viewModel.amount.postValue(qrPaymentData?.amount)
                amountEnable.postValue(true)
                binding.amount.isEnabled = false
            }
            // Dynamic QRs re-enable the field even when the payload carried an amount; the watcher
            // then uses that amount as an upper bound. Other types request focus and open the
            // keyboard only if focus was actually gained.
            if (qrPaymentData?.qrType == "dynamic") {
                binding.amount.isEnabled = true
            } else {
                binding.amount.requestFocus()
                if (binding.amount.hasFocus())
                    binding.amount.showKeyboard()
            }

            // The logo bitmap comes from a view-model LiveData observed with viewLifecycleOwner,
            // so the observer is dropped together with the view.
            if (qrPaymentData!!.merchantLogo) {
                viewModel.getMerchantLogo(qrPaymentData!!.merchantLogoUrl.toString())
                    .observe(viewLifecycleOwner) { bitmap ->
                        binding.merchantLogo.setImageBitmap(bitmap)
                    }
            }

            //Cashback
            val cashback = qrPaymentData?.cashback
            val cashbackLimit = qrPaymentData?.cashbackLimit

            // cashback is compared as an integer. 0 shows the no-cashback text, and values above 1
            // (for example 3) drop the info icon and get no dialog. 1 or negative values with a
            // limit at or below 0.0 show the expired text, and the rest attach the info dialog.
            if (cashback != null) {
                val cashbackNumber = cashback
                if (cashbackNumber == 0) {
                    binding.tvCashBackLimit.viewVisible()
                    binding.tvCashBackLimit.text = getString(R.string.qr_cashback_no_cashback)
                } else if (cashbackNumber > 1) {
                    binding.tvCashBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else if (cashbackLimit != null && cashbackLimit <= 0.0) {
                    binding.tvCashBackLimit.viewVisible()
                    binding.tvCashBackLimit.text =
                        getString(R.string.qr_cashback_limit_expired)
                } else {
                    // The monthly limit is requested only while the file-level cache is empty. The
                    // callback stores it and only then attaches the click listener, so taps before
                    // it returns do nothing; a null limit makes the dialog use 5.
                    if(cashBackMonthLimit == null){
                        setCashBackMaxLimit { monthLimit ->
                            cashBackMonthLimit = monthLimit
                            binding.tvCashBack.setOnClickListener {
                                CashbackInfoDialogFragment(
                                    cashbackNumber,
                                    (monthLimit?.toInt() ?: 5)
                                ).show(
                                    childFragmentManager,
                                    null
                                )
                            }
                        }
                    }else {
                        // The cached limit is used directly, with the same fallback of 5 when it
                        // is null.
                        binding.tvCashBack.setOnClickListener {
                            CashbackInfoDialogFragment(
                                cashbackNumber,
                                (cashBackMonthLimit?.toInt() ?: 5)
                            ).show(
                                childFragmentManager,
                                null
                            )
                        }
                    }
                }
            } else {
                // A null cashback in the payload hides both cashback labels for the whole session.
                binding.tvCashBack.viewGone()
                binding.tvCashBackLimit.viewGone()
            }
        }

        // On focus, a lone "0" is cleared, MoneyValueFilter replaces any earlier filters and the
        // currency suffix appears. Losing focus with an empty field hides the suffix again.
        binding.amount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //Clear stub
                if (binding.amount.text.toString() == "0")
                    binding.amount.setText("")

                binding.amount.filters = arrayOf(MoneyValueFilter())
                binding.amountSuffix.viewVisible()
            } else if (binding.amount.text.toString().isEmpty()) {
                binding.amountSuffix.viewGone()
            }
        }
        binding.amount.inputType = TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL or TYPE_NUMBER_FLAG_SIGNED

        // Courier mode: the cost is formatted by Utils.convertDiramToSomoniWithFormatter and
        // written both to the view model and straight into the field, which is then greyed out and
        // locked.
        if(orderCouriers!= null) {
            binding.merchantName.setText(getString(R.string.qr_courier_payment_for_delivery))
            val formattedAmount =  Utils.convertDiramToSomoniWithFormatter(
                requireContext(),
                orderCouriers!!.cost.toString()
            )
            viewModel.amount.value = formattedAmount
            binding.amount.setText(formattedAmount)
            binding.amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic300))
            binding.amount.isEnabled = false
            binding.amount.isClickable = false
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit starts as invalid with no error and is then checked again. "0", empty
            // text or a lone "." or "," hides the cashback label and returns before the suffix
            // logic. A value below 1 gets a minimum-limit error and stays invalid; for example
            // "0.5" leaves the button disabled.
            override fun afterTextChanged(s: Editable?) {
                amountEnable.value = false
                binding.amountEditTextInputLayout.error = null
                val amount = binding.amount.text.toString()
                amount.let { input ->
                    if (input == "0" || input.isEmpty() || input == "." || input == ",") {
                        binding.tvCashBack.viewGone()
                        return
                    } else if (input.toFloat() < 1) {
                        binding.amountEditTextInputLayout.error = getString(R.string.payment_min_limit) + " 1 сомони"
                    } else {
                        // For dynamic QRs the payload amount is the ceiling. With payload
                        // "100.00", input "150" shows the maximum error, moves the cashback label
                        // 14 px down and keeps the button off; input "80" sets the margin to -14
                        // px and enables the button.
                        if (qrPaymentData?.qrType == "dynamic") {
                            if (s.toString().toDouble() > qrPaymentData?.amount!!.toDouble()) {
                                binding.amountEditTextInputLayout.error =
                                    getString(R.string.payment_max_limit) + CoreUtils.currencyFormatter(
                                        requireContext(),
                                        qrPaymentData?.amount.toString(),
                                        "tjs"
                                    )

                                binding.tvCashBack.apply {
                                    layoutParams =
                                        (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                                            topMargin = 14
                                        }
                                }

                                amountEnable.postValue(false)
                            } else {
                                binding.tvCashBack.apply {
                                    layoutParams =
                                        (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                                            topMargin = -14
                                        }
                                }

                                amountEnable.postValue(true)
                            }
                        } else {
                            // Non-dynamic QRs accept any amount of 1 or more.
                            amountEnable.value = true
                            binding.amountEditTextInputLayout.error = null
                        }

                        val cashback = qrPaymentData?.cashback
                        val cashbackLimit = qrPaymentData?.cashbackLimit

                        if (cashback != null) {
                            // Given the integer comparisons, only cashback 1 with a positive limit
                            // takes this path. The value is the view-model amount × 1/100, capped
                            // at cashbackLimit: amount 5000 with limit 20.0 gives 50.0, which is
                            // above the cap, so 20.00 is shown.
                            if (cashback > 0 && cashbackLimit != null && cashbackLimit > 0.0 && cashback <= 1) {
                                try {
                                    this@QRPaymentFragment.cashback =
                                        viewModel.amount.value?.toDouble()?.times(
                                            cashback.toDouble()/100
                                        ) ?: 0.0

                                    if (qrPaymentData?.cashbackLimit!= null && this@QRPaymentFragment.cashback > qrPaymentData?.cashbackLimit!!) {
                                        this@QRPaymentFragment.cashback = qrPaymentData?.cashbackLimit ?: 0.0

                                        binding.tvCashBack.text =
                                            getString(R.string.cashback) + ": " + String.format("%.2f", qrPaymentData?.cashbackLimit) + getString(R.string.currency_tjs)
                                    }else{
                                        binding.tvCashBack.text =
                                            getString(R.string.cashback) + ": " + String.format("%.2f", this@QRPaymentFragment.cashback) + getString(R.string.currency_tjs)
                                    }
                                    // The cashback label stays hidden while the installments
                                    // method is selected.
                                    binding.tvCashBack.isVisible =
                                        (selectedMethod?.method != "installments")

                                } catch (ex: Exception) {
                                    binding.tvCashBackLimit.viewGone()
                                    binding.tvCashBack.viewGone()
                                }
                            }

                            // Cashback above 1 is a percentage with no cap: amount 200 with
                            // cashback 3 gives 6.00.
                            if (cashback > 1) {
                                try {
                                    this@QRPaymentFragment.cashback =
                                        viewModel.amount.value?.toDouble()?.times(cashback.toDouble()/100) ?: 0.0

                                    binding.tvCashBack.text =
                                        getString(R.string.cashback) + ": " + String.format("%.2f", this@QRPaymentFragment.cashback) + getString(R.string.currency_tjs)

                                    binding.tvCashBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                                    binding.tvCashBack.isVisible =
                                        (selectedMethod?.method != "installments")

                                } catch (ex: Exception) {
                                    binding.tvCashBackLimit.viewGone()
                                    binding.tvCashBack.viewGone()
                                }
                            }

                        }

                    }
                    // The suffix is shown for any non-empty, non-zero input that reached this
                    // point, including amounts that failed validation.
                    if (binding.amountSuffix.visibility != View.VISIBLE) {
                        binding.amountSuffix.viewVisible()
                    }
                }
            }
        }
        amountWatcher = watcher
        binding.amount.addTextChangedListener(watcher)
        // Observed with the view lifecycle, so the button state follows every amountEnable post
        // until the view is destroyed.
        amountEnable.observe(viewLifecycleOwner) {
            binding.paymentButton.isEnabled = it && selectedMethod != null
        }
        // The suffix shows the sign of the wallet currency from settings, not the QR payload
        // currency.
        binding.amountSuffix.text =
            CoreUtils.getCurrencySign(
                requireContext(),
                SettingsHelper.walletCurrency
            )

        // Does nothing while no method is chosen. The view-model amount is reduced to a number
        // with clearCurrencyToNumber. Installments go to the condition screen with the QR payload
        // and the pass-through arguments crc, terminalId, billNumber and cardNumber, each empty
        // when absent. Every other method goes through the confirmation sheet.
        binding.paymentButton.setOnClickListener { view ->
            selectedMethod?.let { selectedPaymentMethod ->
                val amount = CoreUtils.clearCurrencyToNumber(viewModel.amount.value).toDouble()
                if (selectedPaymentMethod.method == "installments") {
                    if (amount < 1) {
                        binding.amount.error = getString(R.string.c2c_min_payment_1)
                    } else {
                        Bundle().apply {
                            putString("amount", amount.toString())
                            putString(
                                "cardNumber",
                                requireArguments().getString("cardNumber", "")
                            )
                            putParcelable("qrData", qrPaymentData)
                            putString(
                                "crc",
                                requireArguments().getString("crc", "")
                            )
                            putString(
                                "terminalId",
                                requireArguments().getString("terminalId", "")
                            )
                            putString(
                                "billNumber",
                                requireArguments().getString("billNumber", "")
                            )
                            Navigation.findNavController(view)
                                .navigateSafe(
                                    R.id.action_qrPaymentFragment_to_selectCondition,
                                    this
                                )
                        }
                    }
                } else {
                    // The minimum check is skipped in courier mode, because there the amount is
                    // the fixed order cost.
                    if (orderCouriers == null && amount < 1) {
                        binding.amount.error = getString(R.string.c2c_min_payment_1)
                        return@setOnClickListener
                    }

                    if (orderCouriers != null) {
                        showConfirmPostOrder()
                    } else if (qrPaymentData != null) {
                        showConfirmPostQr()
                    }
                }
            } ?: return@setOnClickListener
        }

        binding.qrMoveBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        decorView = requireActivity().window.decorView
    }

    private fun postOrderCourier(){
        val city = orderCouriers!!.city.toRequestBody(MultipartBody.FORM)
        val address = orderCouriers!!.address.toRequestBody(MultipartBody.FORM)
        val landMark = orderCouriers!!.landmark.toRequestBody(MultipartBody.FORM)
        val convTime = orderCouriers!!.convenientTime.toRequestBody(MultipartBody.FORM)
        val method = selectedMethod!!.method.toRequestBody(MultipartBody.FORM)
        val accountId = selectedMethod!!.accountId.toRequestBody(MultipartBody.FORM)

        val pass = orderCouriers!!.passport
        val amount = orderCouriers!!.cost.toString()


        val files = arrayListOf<MultipartBody.Part>()

        // All files are sent under the same part name "image", each keeping its own file name.
        for (i in pass){
            val fileBody = i.asRequestBody("image/*".toMediaTypeOrNull())
            val part =
                MultipartBody.Part.createFormData("image", i.name, fileBody)
            files.add(part)
        }

        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.orderPayment(files, city, landMark, address, convTime, method, accountId).observe(viewLifecycleOwner){resp ->
            AlifAlert.showProgressDialog(false)
            // Only code 200 counts as success: the cost goes through Utils.diramToSomoni2 and a
            // SUCCESS model is sent to the result screen. A failure opens the result screen only
            // when the response has a non-empty message. A null response or blank message just
            // closes the progress dialog.
            if(resp != null && resp.code == 200){
                val amountSomoni = Utils.diramToSomoni2(amount)
                confirmModel.account = getString(R.string.qr_payment_courier)
                confirmModel.amount = amountSomoni
                confirmModel.status = TransactionStatus.SUCCESS

                val bundle = Bundle()
                val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
                bundle.putString("date", sdf.format(Date()))
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(
                            R.id.action_qrPaymentFragment_to_payment_result,
                            bundleOf("paymentConfirmModel" to confirmModel)
                        )
                    binding.amount.isEnabled = true
                }
            }
            else{
                if(!resp?.message.isNullOrEmpty()) {
                    confirmModel.amount = viewModel.amount.value!!
                    confirmModel.status = TransactionStatus.FAILED
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(
                                R.id.action_qrPaymentFragment_to_payment_result,
                                bundleOf("paymentConfirmModel" to confirmModel)
                            )
                    }
                }
            }
        }
    }

    /**
     * Sends the QR payment with crc, terminalId and billNumber from the arguments, each empty when
     * absent, and routes on response.code. A non-empty crc always leads to the status result
     * screen, whatever the code. Otherwise: 200 is success, 303 opens the 3DS page, 1578 or 1579
     * shows the turnover alert, 1500 and above shows a plain alert, and any other code, such as
     * 400, shows the failed result.
     */
    private fun postQr() {
        val arguments = requireArguments()
        val crc = arguments.getString("crc", "")
        val terminalId = arguments.getString("terminalId", "")
        val billNumber = arguments.getString("billNumber", "")

        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // The chosen method is written onto the payload before sending, so the request object
        // carries it.
        qrPaymentData!!.payMethod = selectedMethod!!.method

        viewModel.qrPayment(selectedMethod!!, qrPaymentData!!, crc, terminalId, billNumber)
            .observe(viewLifecycleOwner) { response ->
                AlifAlert.showProgressDialog(false)
                // Payment with a CRC: show the result with the transaction status
                if (crc.isNotEmpty()) {
                    // For example, 202 maps to PENDING and 500 maps to FAILED.
                    val transactionStatus =
                        when (response.code) {
                            200 -> TransactionStatus.SUCCESS
                            202 -> TransactionStatus.PENDING
                            else -> TransactionStatus.FAILED
                        }

                    confirmModel.currency = SettingsHelper.walletCurrency
                    confirmModel.amount = viewModel.amount.value!!
                    confirmModel.status =  transactionStatus

                    val data = arrayListOf<PaymentConfirmationData>()
                    data.add(
                        PaymentConfirmationData(
                            getString(R.string.data),
                            SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                        )
                    )
                    data.add(
                        PaymentConfirmationData(
                            getString(R.string.payment_method),
                            selectedMethod!!.accountName
                        )
                    )

                    confirmModel.data = data

                    val bundle = bundleOf()
                    bundle.putString("receiver", qrPaymentData!!.merchantBrand)
                    bundle.putParcelable("paymentConfirmModel", confirmModel)
                    // isEmvQr is set only in this CRC branch.
                    bundle.putBoolean("isEmvQr", true)
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(
                                R.id.action_qrPaymentFragment_to_qrPaymentSuccessFragment,
                                bundle
                            )
                    }

                } else if (response.code == 200) {
                    // The date is rebuilt from "dd.MM.yyyy HH:mm" split on dots into day, month
                    // and "yyyy HH:mm". The month part is passed through Utils.setMonth, and the
                    // result is joined with spaces.
                    isSuccess = true
                    val bundle = bundleOf()
                    bundle.putString("amount", viewModel.amount.value)
                    bundle.putString("account", qrPaymentData!!.merchantBrand)
                    val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
                    var dateTime = sdf.format(Date())
                    val list = dateTime.split(".")
                    var month = list[1]
                    month = Utils.setMonth(month, requireContext())
                    dateTime = "${list[0]} $month ${list[2]}"
                    bundle.putString("date", dateTime)
                    view?.let {
                        Navigation.findNavController(it)
                            .navigateSafe(
                                R.id.action_qrPaymentFragment_to_qrPaymentSuccessFragment,
                                bundle
                            )
                    }
                } else if (response.code == 303) {
                    // 3DS verification
                    val webPayload = response.webPayload
                    val bundle = bundleOf()
                    // The 3DS page text is generated from d3Url and the form data. It is null when
                    // either the payload or its form data is missing, and it is still passed under
                    // "dataUiText".
                    val d3FormData = webPayload?.d3FormData
                    val text = if (webPayload != null && d3FormData != null) {
                        UiUtils.generate3DSWebView(webPayload.d3Url.toString(), d3FormData, requireContext())
                    } else null
                    bundle.putSerializable("dataUiText", text)
                    val view = requireView()
                    Navigation.findNavController(view)
                        .navigate(
                            R.id.action_transferToCardFragment_to_webKitFragment,
                            bundle
                        )
                } else if (response.code == 1579 || response.code == 1578) {
                    // The final flag is true only for 1578. Confirming the alert navigates to the
                    // limits screen.
                    AlifAlert.turnoverAlert(
                        requireContext(),
                        response.message,
                        response.code == 1578
                    ) {
                        view?.let { Navigation.findNavController(it).navigateSafe(R.id.action_global_limits) }
                    }
                } else if (response.code >= 1500) {
                    // A plain alert with an empty title shows the server message and keeps the
                    // user on this screen.
                    AlifAlert.showAlert(requireContext(), "", response.message)
                } else {
                    // Failed payment: show the result as failed
                    confirmModel.currency = SettingsHelper.walletCurrency
                    confirmModel.amount = viewModel.amount.value!!
                    confirmModel.status = TransactionStatus.FAILED

                    val data = arrayListOf<PaymentConfirmationData>()
                    data.add(
                        PaymentConfirmationData(
                            getString(R.string.institution),
                            qrPaymentData!!.merchantBrand
                        )
                    )
                    data.add(
                        PaymentConfirmationData(
                            getString(R.string.data),
                            SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                        )
                    )
                    data.add(
                        PaymentConfirmationData(
                            getString(R.string.payment_method),
                            selectedMethod!!.accountName
                        )
                    )

                    confirmModel.data = data

                    val bundle = bundleOf()
                    bundle.putString("receiver", qrPaymentData!!.merchantBrand)
                    bundle.putParcelable("paymentConfirmModel", confirmModel)

                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(
                                R.id.action_qrPaymentFragment_to_qrPaymentSuccessFragment,
                                bundle
                            )
                    }
                }
            }
    }

    /**
     * The host activity must be an AppCompatActivity, or the cast throws. A missing action bar is
     * ignored.
     */
    private fun setToolBarTitle(msg: CharSequence) {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = msg
    }

    /**
     * Fills the shared confirmation fields and hands confirmModel to confirmPayment with type
     * "merchant". confirmedClick runs only from that callback, so the payment is posted only after
     * the user confirms. A non-empty method balance is appended in parentheses after the account
     * name.
     */
    private fun showConfirm(confirmedClick : () -> Unit){
        val cashbackInfo =
            if (selectedMethod!!.balance.isNotEmpty()) " (" + selectedMethod!!.balance + ")" else ""
        confirmModel.amount = viewModel.amount.value.toString()
        confirmModel.commission = getString(R.string.no_commissions)
        confirmModel.paymentMethod = selectedMethod!!.accountName + cashbackInfo
        //Cashback check
        if (qrPaymentData != null) {
            // Cashback is attached only when the payload cashback is at least 1 and the limit is
            // positive. It uses the value last computed by the watcher, formatted in TJS.
            if (qrPaymentData?.cashback != null && qrPaymentData?.cashback!! >= 1 && (qrPaymentData?.cashbackLimit ?: 0.0) > 0.0) {
                confirmModel.cashbackAmount = CoreUtils.currencyFormatter(
                    requireContext(),
                    cashback.toString(),
                    Currency.TJS.code
                )
                confirmModel.isTjCashback = true
            }
        }

        paymentMethodFragment.confirmPayment(confirmModel, false, "merchant") {_,_,_ ->
            confirmedClick()
        }
    }

    /**
     * Courier payments use a fixed account label and a different operation type from QR payments.
     */
    private fun showConfirmPostOrder(){
        confirmModel.account = "alif mobi"
        confirmModel.operationType = OperationType.AlifMobi
        showConfirm {
            postOrderCourier()
        }
    }

    private fun showConfirmPostQr(){
        confirmModel.account =  qrPaymentData!!.merchantBrand
        confirmModel.operationType = OperationType.QR
        // The amount is shown with replaceDot applied, followed by the sign for
        // confirmModel.currency.
        confirmModel.amountFormatted = "${viewModel.amount.value!!.replaceDot()} ${CoreUtils.getCurrencySign(requireContext(), confirmModel.currency)}"
        showConfirm {
            postQr()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets data-binding expressions bound to view-model LiveData
        // update while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Hide toolbar
        (activity as AppCompatActivity).supportActionBar?.hide()

        initDataBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so courier mode survives view recreation
        // within the same instance.
        orderCouriers = null
    }

    /**
     * When the payload has non-zero cashback and some amount is typed, the label is shown unless
     * the method is installments; cashback 1 also needs a positive limit. The selection is then
     * stored.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {

        if ((qrPaymentData?.cashback ?: 0) != 0 && binding.amount.text.isNotEmpty()) {
            val cashbackAvailable = if (qrPaymentData?.cashback!! == 1) {
                (qrPaymentData?.cashbackLimit ?: 0.0) > 0.0
            } else {
                true
            }
            binding.tvCashBack.isVisible =
                item?.method != "installments" && cashbackAvailable
        }

        selectedMethod = item

        // Re-posting the current value triggers the observer, so the pay button is recomputed with
        // the new selectedMethod.
        amountEnable.postValue(amountEnable.value)

    }

    /**
     * Limit changes from the method list need no handling here.
     */
    override fun onLimitChanged() {}
}
