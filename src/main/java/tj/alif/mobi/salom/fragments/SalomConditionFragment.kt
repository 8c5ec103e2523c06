/*
 * Shows the installment conditions for one payment, lets the user pick one and submits the payment
 * through the view model. The payment is either a QR invoice or a provider payment, and the
 * conditions are filtered by the user's limits. onViewCreated creates the view model and calls
 * initDataBinding. That reads the arguments, fetches limits and then runs qrSalom or serviceSalom.
 * Each of these loads conditions into setCondition, which filters them by limits and hands them to
 * setAdapter. A tap on a grid item runs itemClickHandler, which fills in the rest of the shared
 * params JSONObject; the pay button then runs confirmPay, and on success routToSuccess navigates
 * to the result screen. The params, dataList and bundle fields carry state across these steps.
 */
package tj.alif.mobi.salom.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.SalomConditionAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.saveOnClickListener
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.core.model.installment.SalomConditionsPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentSalomSelectConditionBinding
import tj.alif.mobi.salom.bottomsheets.LimitsDisabledSheet
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.salom.viewmodels.SalomConditionViewModel
import tj.alif.mobi.ui.custom_views.AlifSnackBar
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class SalomConditionFragment : Hilt_SalomConditionFragment() {

    private lateinit var providerData: ProvidersPayload
    private lateinit var adapter: SalomConditionAdapter
    private lateinit var binding: FragmentSalomSelectConditionBinding
    private lateinit var viewModel: SalomConditionViewModel
    /**
     * Set only by itemClickHandler for an enabled condition; routToSuccess reads it, so a
     * condition must be selected before payment succeeds.
     */
    private lateinit var selectedCondition: ConditionMain
    private lateinit var qrPaymentData: QRPayload

    /**
     * Request body built up in stages: the destination keys come from qrSalom or serviceSalom, the
     * source and amount keys from itemClickHandler, and the orderId and crc keys from confirmPay.
     * A later put with the same key replaces the earlier value.
     */
    private var params = JSONObject()
    private var extraInfo = ""
    /**
     * Raw amount string from the arguments (default "0"), parsed with toFloat wherever a number is
     * needed.
     */
    private var amount = ""
    private var commission: Float = 0.0f
    private var conditions: ArrayList<ConditionMain> = arrayListOf()
    /**
     * Set only by qrSalom; confirmPay uses it to choose payViaSalom over payment.
     */
    private var qrSalom = false
    private var confirmModel = PaymentConfirmModel()
    /**
     * Result rows: confirmPay may add converted-amount rows first, then routToSuccess appends its
     * four rows.
     */
    private val dataList: ArrayList<PaymentConfirmationData> = arrayListOf()
    /**
     * Stays null until getSalomLimits succeeds; while null, reformatConditionsWithLimits leaves
     * every condition as it came.
     */
    private var salomLimits: LimitsService? = null
    var convertedAmount = ""
        private set
    var currency = ""
        private set
    var currencyCode = ""
        private set
    /**
     * Shared navigation arguments: confirmPay puts "receiver" and routToSuccess adds
     * "paymentConfirmModel" before navigating.
     */
    val bundle = bundleOf()

    /**
     * Builds the result rows (amount, commission, duration, date), fills confirmModel and
     * navigates to the result fragment with the shared bundle.
     */
    private fun routToSuccess() {
        val paySum = getString(R.string.payment_amount)
        // Example: amount "1500.50" parses to 1500.5, whose string form goes through
        // Utils.removeTailZeros and has its dot replaced by a comma before the wallet currency
        // sign is added.
        val result =
            Utils.removeTailZeros(amount.toFloat().toString()).replace(".", ",") + Utils.getCurrencySign(requireContext(), SettingsHelper.getWalletCurrency())
        dataList.add(
            PaymentConfirmationData(
                key = paySum,
                value = result
            )
        )

        val commission = getString(R.string.commission)
        // Reuses the commission text itemClickHandler already rendered, so the row matches what
        // the user saw.
        val comission = binding.comission.text.toString()
        dataList.add(
            PaymentConfirmationData(
                key = commission,
                value = comission
            )
        )

        val salomDuration = getString(R.string.salom_duration)
        // Example: a 6-month condition gives "6 " followed by the short month text from
        // setConditionsText.
        val number = selectedCondition.duration.toString() + " " + setConditionsText(selectedCondition)
        dataList.add(
            PaymentConfirmationData(
                key = salomDuration,
                value = number
            )
        )

        val payData = getString(R.string.data)
        // Timestamp is the device time when the payment response arrived.
        val dataFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm").format(Date())
        dataList.add(
            PaymentConfirmationData(
                key = payData,
                value = dataFormat
            )
        )
        confirmModel.status = TransactionStatus.Salom
        confirmModel.data = dataList
        confirmModel.amount = Utils.removeTailZeros(amount.toFloat().toString())
        // Navigation happens only while the fragment still has a view; otherwise the result is
        // dropped silently.
        view?.apply {
            bundle.putParcelable("paymentConfirmModel", confirmModel)
            Navigation.findNavController(this).navigateSafe(actionId = R.id.action_salomCondition_to_paymentResultFragment, bundle = bundle)
        }
    }

    /**
     * QR path: titles the screen with the merchant brand and sets the invoice as an
     * installments-type destination. It then requests conditions for the invoice, with crc,
     * terminalId and billNumber from the arguments (each defaulting to empty).
     */
    private fun qrSalom() {
        binding.commonAppbar.collapseToolbar.title = getString(R.string.salom_conditions_title, qrPaymentData.merchantBrand)
        params.put("destAccount", qrPaymentData.invoiceId)
        params.put("destAccountType", AccountType.INSTALLMENTS.value)
        qrSalom = true
        val invoiceId = qrPaymentData.invoiceId
        val crc = requireArguments().getString("crc", "")
        viewModel.getQrCondition(invoiceId, crc, requireArguments().getString("terminalId", ""), requireArguments().getString("billNumber", ""))
            .observe(viewLifecycleOwner) {
                // Only code 200 with a payload counts as success; anything else hides the progress
                // dialog and shows the server message.
                if (it.code == 200 && it.payload != null) {
                    setCondition(it.payload!!)
                } else {
                    AlifAlert.showProgressDialog(isOpen = false)
                    AlifAlert.showAlert(mContext = requireContext(), title = "", message = it.message)
                }
            }
    }

    /**
     * Sends the payment. Every call puts a fresh random orderId, so each tap on the pay button is
     * a distinct order.
     */
    private fun confirmPay() {
        val crc: String = requireArguments().getString("crc", "")
        AlifAlert.showProgressDialog(isOpen = true, fragmentManager = parentFragmentManager)
        val uuid = UUID.randomUUID()
        params.put("orderId", uuid.toString())
        // The QR-specific keys are added only when a crc argument exists.
        if (crc.isNotEmpty()) {
            params.put("crc", crc)
            val terminalId: String? = requireArguments().getString("terminalId", "")
            // A missing or non-numeric terminalId gives null, and org.json's put with a null value
            // removes the key rather than storing null.
            params.put("terminalId", terminalId?.toIntOrNull())
            params.put("billNumber", requireArguments().getString("billNumber", "") ?: "")
        }

        if (qrSalom) {
            viewModel.payViaSalom(params, crc).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(isOpen = false)
                // Both 200 and 202 are treated as accepted payments.
                if (it.code == 200 || it.code == 202) {
                    bundle.putString("receiver", qrPaymentData.merchantBrand)
                    routToSuccess()
                } else {
                    AlifAlert.showAlert(mContext = requireContext(), message = it.message)
                }
            }
        } else {

            viewModel.payment(params).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(isOpen = false)
                if (it.code == 200 || it.code == 202) {
                    bundle.putString("receiver", requireArguments().getString("destAccount", ""))
                    // These rows go into dataList before routToSuccess appends its own, so they
                    // appear first on the result screen.
                    if (convertedAmount.isNotEmpty()) {
                        val paySum = getString(R.string.payment_total)
                        val result = convertedAmount + " " + Utils.getCurrencySign(requireContext(), currencyCode)
                        dataList.add(
                            PaymentConfirmationData(
                                key = paySum,
                                value = result
                            )
                        )
                    }
                    if (currency.isNotEmpty()) {
                        val paySum = getString(R.string.payment_method_currency_rate)
                        dataList.add(
                            PaymentConfirmationData(
                                key = paySum,
                                value = currency
                            )
                        )
                    }
                    routToSuccess()
                } else {
                    AlifAlert.showAlert(mContext = requireContext(), message = it.message)
                }
            }
        }
    }

    /**
     * Fetches limits, then runs nextRequest only on success. Loading does nothing, so the progress
     * dialog from initDataBinding stays up. On error the dialog is hidden and an alert shown, and
     * nextRequest never runs, so no conditions load.
     */
    private fun getSalomLimits(nextRequest: () -> Unit) {
        viewModel.getSalomLimits().observe(viewLifecycleOwner) {response ->
            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    salomLimits = response.model
                    nextRequest()
                }
                is Resource.Error -> {
                    val message = response.message
                    AlifAlert.showProgressDialog(isOpen = false)
                    AlifAlert.showAlert(mContext = requireContext(), title = "", message = message.toString())
                }
            }
        }
    }


    /**
     * Provider path: titles the screen with the provider and builds a one-element providerFields
     * array pairing the first provider field's id with destAccount. It fills in the destination
     * keys, then requests conditions for the provider id.
     */
    private fun serviceSalom() {
        binding.commonAppbar.collapseToolbar.title = getString(R.string.salom_conditions_title, providerData.title)
        val temp = JSONObject()
        val providerFields = JSONArray()
        temp.put("id", providerData.fields?.get(0)?.id)
        temp.put("val", arguments?.getString("destAccount"))
        providerFields.put(temp)
        params.put("providerId", providerData.id)
        params.put("providerFields", providerFields)
        params.put("destAccount", arguments?.getString("destAccount"))
        params.put("sourceAccount", arguments?.getString("sourceAccount"))
        params.put("type", "payment")
        params.put("currencyCode", currencyCode)

        viewModel.getServiceCondition(providerId = providerData.id.toString())
            .observe(viewLifecycleOwner) {
                if (it.code == 200 && it.payload != null) {
                    setCondition(it.payload!!)
                } else {
                    AlifAlert.showProgressDialog(isOpen = false)
                    AlifAlert.showAlert(mContext = requireContext(), title = "", message = it.message)
                }
            }
    }

    /**
     * Shows the conditions in a 4-column grid with the screen width passed to the adapter. It
     * reveals the content that initDataBinding hid, closes the progress dialog, then wires the
     * scroll arrow and checks it once.
     */
    private fun setAdapter(conditions: ArrayList<ConditionMain>) {
        val displayMetrics = DisplayMetrics()
        // If the activity is null the metrics stay unfilled and width is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        adapter = SalomConditionAdapter(context = requireContext(), viewWidth = width, conditionsList = conditions, clickListener = ::itemClickHandler)
        binding.conditionRecyclerview.layoutManager = GridLayoutManager(context, 4)
        binding.conditionRecyclerview.adapter = adapter
        binding.mainConstraintLayout.visibility = View.VISIBLE
        AlifAlert.showProgressDialog(isOpen = false)
        lastItemVisible()
        checkItem()
    }

    /**
     * Enables or disables conditions in place by the first limit whose remainingAmount covers
     * Utils.somoniToDiram(amount). If that duration is 3, all are enabled. If it is above 3, e.g.
     * 6, only "in_months" conditions lasting 6 or more are enabled, so day and 3-month ones are
     * disabled. A first duration below 3 changes nothing.
     */
    private fun reformatConditionsWithLimits(conditions: ArrayList<ConditionMain>): ArrayList<ConditionMain> {
        salomLimits?.also { limits ->
            val available = limits.durationList?.filter { it.remainingAmount >= Utils.somoniToDiram(amount) }
            if (!available.isNullOrEmpty()) {
                conditions.forEach { condition ->
                    if (available.first().duration == 3) {
                        condition.isEnabled = true
                    } else if (available.first().duration > 3)
                        condition.isEnabled = condition.durationType == "in_months" && condition.duration >= available.first().duration
                }
            }
            else {
                val format = DecimalFormat("#.##")
                binding.amount.text = getString(R.string.history_payment_somoni_short, format.format(amount.toFloat()))
                binding.nextPaymentLayout.visibility = View.GONE
                binding.payViaSalomBtn.isEnabled = false
                val sheet = LimitsDisabledSheet()
                sheet.show(parentFragmentManager, "limitsDisabledSheet")
            }
        }
        return conditions
    }

    private fun setCondition(condition: SalomConditionsPayload) {
        // Daily conditions are placed before monthly ones, and the list is rebuilt on each call.
        conditions = arrayListOf()
        condition.dailyConditions?.also {
            conditions = ArrayList(conditions + it)
        }
        condition.conditions?.also {
            conditions = ArrayList(conditions + it)
        }
        extraInfo = "{\"storeUID\": \"${condition.storeUID}\" "
        // Limits are applied before the adapter receives the list, so it renders the final enabled
        // states.
        setAdapter(reformatConditionsWithLimits(conditions))
    }

    /**
     * Any durationType other than "in_days" gets the month text.
     */
    private fun setConditionsText(conditions: ConditionMain): String {
        return if (conditions.durationType == "in_days") getString(R.string.salom_conditions_in_days) else getString(R.string.salom_conditions_in_month_short)
    }

    /**
     * Re-evaluates the scroll arrow every time the scroll state changes.
     */
    private fun lastItemVisible() {
        binding.conditionRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                checkItem()
            }
        })
    }

    /**
     * Posted so it runs after layout. The cast holds because GridLayoutManager extends
     * LinearLayoutManager. Example: if item 7 is the last visible item but only item 6 is fully
     * visible, 6 differs from 7 and the arrow is shown as a hint that more items follow.
     */
    fun checkItem() {
        binding.conditionRecyclerview.post {
            val linearLManager = binding.conditionRecyclerview.layoutManager as LinearLayoutManager
            val lastVisibleItemPos = linearLManager.findLastCompletelyVisibleItemPosition()
            val lastItemPos = linearLManager.findLastVisibleItemPosition()
            if (lastVisibleItemPos != lastItemPos) binding.icArrow.visibility = View.VISIBLE else binding.icArrow.visibility = View.GONE
        }
    }

    /**
     * Shows progress and hides the content until setAdapter or an error alert ends loading. It
     * copies the arguments into fields and then picks a path: a "qrData" argument selects the QR
     * flow, otherwise "providerData" is required. Limits are always fetched first so the
     * conditions can be filtered against them.
     */
    fun initDataBinding() {
        AlifAlert.showProgressDialog(isOpen = true, fragmentManager = parentFragmentManager)
        binding.mainConstraintLayout.visibility = View.GONE
        amount = requireArguments().getString("amount", "0")
        convertedAmount = arguments?.getString("convertedAmount") ?: ""
        currency = requireArguments().getString("currency", "")
        currencyCode = requireArguments().getString("currencyCode", "tjs")
        // The converted total is shown only when a convertedAmount argument was passed.
        if (convertedAmount.isNotEmpty()) {
            binding.convertedAmountLayout.visibility = View.VISIBLE
            binding.convertedAmount.text = convertedAmount + " " + Utils.getCurrencySign(requireContext(), currencyCode)
        }
        if (currency.isNotEmpty()) {
            binding.currency.text = requireArguments().getString("currency")
            binding.currencyLayout.viewVisible()
        }

        arguments?.getParcelable<QRPayload>("qrData")?.also {
            qrPaymentData = it
            getSalomLimits {qrSalom()}
        } ?: run {
            providerData = requireArguments().getParcelable("providerData")!!
            getSalomLimits {serviceSalom()}
        }

        binding.payViaSalomBtn.saveOnClickListener {
            confirmPay()
        }
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
    }

    /**
     * For an enabled condition, records it, updates the payment summary and writes the source and
     * amount keys into params; a disabled condition only shows a snackbar. Example: amount 1000
     * with clientCommission 5 gives commission 50. A 10-period duration then gives (1000 + 50) /
     * 10 = 105 per payment and a total of 1050.
     */
    fun itemClickHandler(conditionMain: ConditionMain) {
        if (conditionMain.isEnabled) {
            selectedCondition = conditionMain
            // Day-based conditions show a next-payment date from Utils.plusDate(duration); monthly
            // ones show the month layout instead.
            if (conditionMain.durationType == "in_days") {
                binding.nextPaymentDay.text = Utils.plusDate(conditionMain.duration)
                binding.nextPaymentLayout.visibility = View.VISIBLE
                binding.monthLayout.visibility = View.GONE
            } else {
                binding.nextPaymentLayout.visibility = View.GONE
                binding.monthLayout.visibility = View.VISIBLE
            }
            // "#.##" keeps at most two decimals and drops trailing zeros.
            val format = DecimalFormat("#.##")
            commission = (amount.toFloat() * conditionMain.clientCommission) / 100
            binding.payForMonth.text =
                getString(R.string.history_payment_somoni_short, format.format((amount.toFloat() + commission) / conditionMain.duration))
            binding.comission.text = "${conditionMain.clientCommission}% (" + Utils.removeTailZeros(commission.toString()) +
                    Utils.getCurrencySign(requireContext(), SettingsHelper.getWalletCurrency()) + ")"
            params.put(
                "sourceAccountType",
                AccountType.INSTALLMENTS.value
            )
            params.put("sourceAccountGate", "crm")
            // When convertedAmount is set, the next put replaces this amount with the converted
            // one.
            params.put("amount", Utils.somoniToDiram(amount))
            if (convertedAmount.isNotEmpty()){
                params.put("amount", Utils.somoniToDiram(convertedAmount))
            }
            params.put("sourceAccount", getSalomData()?.contractNumber)
            params.put("condition", conditionMain.id)
            binding.amount.text = getString(R.string.history_payment_somoni_short, format.format(amount.toFloat() + commission))
        } else {
            AlifSnackBar(
                requireContext(), R.drawable.ic_info_circle_white, getString(R.string.OK),
                binding.mainConstraintLayout, binding.payViaSalomBtn
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with data binding; setting the lifecycle owner lets bound LiveData update the
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_salom_select_condition, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, and created before initDataBinding because every request there
        // goes through it.
        viewModel = ViewModelProvider(this).get(SalomConditionViewModel::class.java)
        initDataBinding()
    }
}
