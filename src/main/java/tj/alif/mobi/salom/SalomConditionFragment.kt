/*
 * Shows installment conditions for a pending payment, lets the user pick one, and submits the
 * payment against the chosen condition. initDataBinding reads the navigation arguments and takes
 * one of two paths: qrSalom for a QR invoice or serviceSalom for a provider payment. Each path
 * seeds the shared params JSON and asks the view model for conditions, which setCondition merges
 * and setAdapter shows in a horizontal list. Tapping an item runs itemClickHandler, which computes
 * commission and totals and writes amount, condition and comment into params. The pay button then
 * calls confirmPay, which adds an orderId, sends params and, on success, builds dataList for
 * routToSuccess to hand to the success screen.
 */
package tj.alif.mobi.salom

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.SalomConditionAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.FragmentSalomSelectConditionBinding
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.helpers.enums.AccountType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.repositories.payment.QRPayload
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.repositories.salom.SalomConditionsPayload
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt entry point for the conditions screen; the view model is obtained through ViewModelProvider
 * in onViewCreated rather than by field injection.
 */
@AndroidEntryPoint(Fragment::class)
class SalomConditionFragment : Hilt_SalomConditionFragment() {

    /**
     * Rows of label/value pairs shown on the success screen, filled only after the payment call
     * answers with 200 or 202.
     */
    private val dataList = ArrayList<PaymentConfirmationData>()
    private val confirmModel = PaymentConfirmModel()
    var convertedAmount = ""
        private set
    /**
     * Currency-rate text taken from the "currency" argument; when empty, the rate row is neither
     * shown nor added to the success data.
     */
    var currency = ""
        private set
    private lateinit var binding: FragmentSalomSelectConditionBinding
    private lateinit var viewModel: SalomConditionViewModel
    private lateinit var adapter: SalomConditionAdapter
    /**
     * Commission in wallet currency for the selected condition, recomputed on every item tap.
     */
    private var commission = 0.0f
    /**
     * Request body shared by qrSalom, serviceSalom, itemClickHandler and confirmPay; keys are
     * overwritten in place, so the last writer before confirmPay wins.
     */
    private val params = JSONObject()
    private var amount: String = ""
    private lateinit var selectedCondition: ConditionMain
    private lateinit var providerData: ProvidersPayload
    private lateinit var qrPaymentData: QRPayload
    private var qrSalom = false
    /**
     * Opening of a JSON object holding storeUID, left unclosed so itemClickHandler can append the
     * condition id and the closing brace.
     */
    private var extraInfo: String = ""
    private var conditions = ArrayList<ConditionMain>()
    private var currencyCode = ""


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_salom_select_condition, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[SalomConditionViewModel::class.java]
        initDataBinding()
    }

    /**
     * Expects a condition to have been tapped first, since routToSuccess reads selectedCondition
     * and the amount fields come from itemClickHandler.
     */
    private fun confirmPay() {
        // Disabling the button and showing progress keeps a second tap from sending a duplicate
        // payment while the request is in flight.
        binding.payViaSalomBtn.isEnabled = false
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Cleared so a retried payment does not stack rows from an earlier attempt.
        dataList.clear()
        val uuid: UUID = UUID.randomUUID()
        // A fresh UUID on every attempt replaces the previous orderId in params.
        params.put("orderId", uuid.toString())

        // qrSalom is set only by the QR path, so the QR invoice goes to payViaSalom and provider
        // payments go to payment.
        if (qrSalom) {
            viewModel.payViaSalom(params).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                binding.payViaSalomBtn.isEnabled = true
                // Only 200 and 202 count as success; any other code shows the server message and
                // leaves the user on this screen with the button re-enabled.
                if (it.code != 200 && it.code != 202) {
                AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
                } else {
                    dataList.add(
                        PaymentConfirmationData(
                            getString(R.string.receiver),
                            qrPaymentData.merchantBrand
                        )
                    )
                    routToSuccess()
                }
            }
        } else {
            viewModel.payment(params).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                binding.payViaSalomBtn.isEnabled = true
                if (it.code != 200 && it.code != 202) {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                } else {
                    dataList.add(
                        PaymentConfirmationData(
                            getString(R.string.receiver),
                            requireArguments().getString("destAccount", "")
                        )
                    )
                    // The converted-total and rate rows appear only when those arguments were
                    // passed, matching what initDataBinding made visible.
                    if (convertedAmount.isNotEmpty()) {
                        dataList.add(
                            PaymentConfirmationData(
                                getString(R.string.payment_total),
                                convertedAmount
                            )
                        )
                    }

                    if (currency.isNotEmpty()) {
                        dataList.add(
                            PaymentConfirmationData(
                                getString(R.string.payment_method_currency_rate),
                                currency
                            )
                        )
                    }
                    routToSuccess()
                }
            }
        }

    }

    /**
     * Shows the scroll hint arrow when the list has a partly visible item at its end. Example: if
     * the last visible position is 3 but the last fully visible is 2, the arrow is shown; when
     * both are equal, it is hidden.
     */
    fun checkItem(){
        // Posted so the positions are read after the RecyclerView has laid out its items.
        binding.conditionRecyclerview.post(Runnable {
            val layoutManager = binding.conditionRecyclerview.layoutManager as LinearLayoutManager
            val lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            if (lastVisiblePos != layoutManager.findLastVisibleItemPosition())
                binding.icArrow.visibility = View.VISIBLE
            else
                binding.icArrow.visibility = View.GONE
        })
    }


    /**
     * Re-checks the arrow whenever the scroll state changes, so it hides once the user reaches the
     * end.
     */
    private fun lastItemVisible() {
        binding.conditionRecyclerview!!.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    checkItem()
                }
            }
        )
    }

    /**
     * Formatting today and parsing it back drops the time of day, so adding days moves only the
     * date. Example: today 01.01.2024 with days 30 shows 31.01.2024.
     */
    private fun plusDate(days: Int) {
        // Format our current day first.
        val pattern = "dd.MM.yyyy"
        val dateToday = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

        // Create a new date format.
        val dateFormat = SimpleDateFormat(pattern)

        // Create a calendar.
        val calendar = Calendar.getInstance()

        // Set the calendar date to be today's date.
        calendar.time = dateFormat.parse(dateToday)

        // Add x day(s) to the calendar.
        calendar.add(Calendar.DATE, days)

        // Format our New Date to dd.MM.yyyy format.
        val modifiedDate = dateFormat.format(calendar.time)
        binding.nextPaymentDay.text = modifiedDate

    }

    /**
     * QR path: the invoice id becomes the destination with the installments account type, and
     * conditions are loaded for that invoice.
     */
    private fun qrSalom() {

        binding.commonAppbar
            .findViewById<CollapsingToolbarLayout>(R.id.collapse_toolbar)
            .title =
            getString(R.string.salom_conditions_title, qrPaymentData.merchantBrand)

        params.put("destAccount", qrPaymentData.invoiceId)
        params.put("destAccountType", AccountType.INSTALLMENTS.value)
        // This flag is what later routes confirmPay to payViaSalom.
        qrSalom = true
        viewModel.getQrCondition(qrPaymentData.invoiceId).observe(viewLifecycleOwner) {
            if (it.code == 200) {
                setCondition(it.payload)
            } else {
                // On failure the progress dialog must be closed here, because setAdapter, which
                // normally closes it, is never reached.
                AlifAlert.showProgressDialog(false)
                AlifAlert.showAlert(requireContext(), "", it.message)
            }
        }
    }

    /**
     * Adds the amount, commission, duration and timestamp rows after the path-specific rows, then
     * opens the success screen with the whole list.
     */
    private fun routToSuccess() {

        dataList.add(
                PaymentConfirmationData(
                        getString(R.string.payment_amount),
                        Utils.removeTailZeros(amount.toFloat().toString()).replace(
                                ".",
                                ","
                        ) + Utils.getCurrencySign(requireContext(), SettingsHelper.getWalletCurrency())
                )
        )
        dataList.add(
                PaymentConfirmationData(
                        getString(R.string.commission), binding.comission.text.toString()
                )
        )
        dataList.add(
                PaymentConfirmationData(
                        getString(R.string.salom_duration),
                        selectedCondition.duration.toString() + " " + setConditionsText(selectedCondition)

                )
        )

        dataList.add(
            PaymentConfirmationData(
                getString(R.string.data),
                SimpleDateFormat("dd.MM.yyyy, HH:mm").format(Date())
            )
        )

        confirmModel.status = TransactionStatus.Salom
        confirmModel.data = dataList

        // Navigates only if the view still exists, since the response may arrive after the view is
        // gone.
        view?.also { Navigation.findNavController(it).navigateSafe(R.id.action_global_success, bundleOf("paymentConfirmModel" to confirmModel)) }

    }

    /**
     * Provider path: the destination account is sent as the value of the provider's first field,
     * and the base payment keys are set before any condition is chosen.
     */
    private fun serviceSalom() {
        binding.commonAppbar
            .findViewById<CollapsingToolbarLayout>(R.id.collapse_toolbar)
            .title =
            getString(R.string.salom_conditions_title, providerData.title)

        val fieldJson = JSONObject()
        val array = JSONArray()
        fieldJson.put(
                "id",
                (providerData.fields?.get(0) as ProviderFields).id
        )
        fieldJson.put(
                "val",
                arguments?.getString("destAccount")
        )
        array.put(fieldJson)
        params.put(
                "providerId",
                providerData.id
        )
        params.put("providerFields", array)
        params.put("destAccount", arguments?.getString("destAccount"))
        // sourceAccount is overwritten later by itemClickHandler with the Salom contract number.
        params.put("sourceAccount", arguments?.getString("sourceAccount"))
        params.put("type", "payment")
        // currencyCode defaults to "tjs" in initDataBinding when the argument is absent.
        params.put("currencyCode", currencyCode)
        viewModel.getServiceCondition(providerData.id.toString()).observe(viewLifecycleOwner) {

            if (it.code == 200) {
                setCondition(it.payload)
            } else {
                AlifAlert.showProgressDialog(false)
                AlifAlert.showAlert(requireContext(), "", it.message)
            }
        }
    }

    /**
     * Passes the screen width in pixels to the adapter, lays items out horizontally, then reveals
     * the content and closes the progress dialog opened in initDataBinding.
     */
    private fun setAdapter(conditionsList: ArrayList<ConditionMain>) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val widthPx: Int = displayMetrics.widthPixels
        adapter = SalomConditionAdapter(requireContext(), widthPx, conditionsList, itemClickListener = { conditionMain ->
            itemClickHandler(conditionMain)
        })
        val mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.conditionRecyclerview.layoutManager = mLinearLayoutManager
        binding.conditionRecyclerview.adapter = adapter
        binding.mainConstraintLayout.visibility = View.VISIBLE
        AlifAlert.showProgressDialog(false)
        lastItemVisible()
        // Runs once up front so the arrow is correct before the user scrolls.
        checkItem()
    }

    /**
     * Rebuilds the list on each call, putting daily conditions before the regular ones; a null
     * group is skipped.
     */
    private fun setCondition(payload: SalomConditionsPayload) {
        conditions = ArrayList()
        payload.dailyConditions?.let {
            conditions = (conditions + it) as ArrayList<ConditionMain>
        }
        payload.conditions?.let {
            conditions = (conditions + it) as ArrayList<ConditionMain>
        }
        // Example: storeUID "S1" gives {"storeUID": "S1" , which the comment in itemClickHandler
        // completes as {"storeUID": "S1" ,"condition" : 7}.
        extraInfo = "{\"storeUID\": \"${payload.storeUID}\" "
        setAdapter(conditions)
    }

    /**
     * Unit label for a duration: "in_days" picks the days string, and every other type falls back
     * to the short month string.
     */
    private fun setConditionsText(condition: ConditionMain) =
        if (condition.durationType == "in_days")
            getString(R.string.salom_conditions_in_days)
        else
            getString(R.string.salom_conditions_in_month_short)


    /**
     * Opens the progress dialog first; it stays up until conditions load or a load fails.
     */
    fun initDataBinding() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // amount defaults to "0" so the later toFloat calls have a number to parse.
        amount = requireArguments().getString("amount", "0")
        convertedAmount = arguments?.getString("convertedAmount") ?: ""
        currency = requireArguments().getString("currency", "")
        currencyCode = requireArguments().getString("currencyCode", "tjs")

        if (convertedAmount.isNotEmpty()) {
            binding.convertedAmountLayout.visibility = View.VISIBLE
            binding.convertedAmount.text = convertedAmount
        }
        if (currency.isNotEmpty()) {
            binding.currency.text = requireArguments().getString("currency")
            binding.currencyLayout.viewVisible()
        }

        // Check if we have QR data or service data
        val qrData = arguments?.getParcelable<QRPayload?>("qrData")
        // A QR payload, when present, takes priority; otherwise the provider payload is required
        // and the fragment fails without it.
        if (qrData != null) {
            qrPaymentData = qrData
            qrSalom()
        } else {
            // Fallback to service data
            providerData = requireArguments().getParcelable("providerData")!!
            serviceSalom()
        }



        binding.payViaSalomBtn.setOnClickListener {
            confirmPay()
        }
        binding.commonAppbar
            .findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                Navigation.findNavController(it).navigateUp()
            }
    }

    /**
     * Applies a tapped condition: day-based terms show the next payment date, monthly ones show
     * the monthly layout, and then totals and request fields are recalculated.
     */
    fun itemClickHandler(condition: ConditionMain) {
        selectedCondition = condition

        if (condition.durationType == "in_days") {
            plusDate(condition.duration)
            binding.nextPaymentLayout.visibility = View.VISIBLE
            binding.monthLayout.visibility = View.GONE
        } else {
            binding.nextPaymentLayout.visibility = View.GONE
            binding.monthLayout.visibility = View.VISIBLE
        }


        val df = DecimalFormat("#.##")
        // Example: amount 1000 with clientCommission 12 gives 1000 * 12 / 100 = 120, so 1120 is
        // split over the duration: 12 payments of 93.33 with the "#.##" format.
        commission = (amount).toFloat() * condition.clientCommission / 100
        val monthAmount = (commission + amount.toFloat()) / condition.duration
        binding.payForMonth.text = getString(R.string.history_payment_somoni_short, df.format(monthAmount).toString())
        val comissionText = (condition.clientCommission).toString() + "% " + "(" + Utils.removeTailZeros(
                commission.toString()
        ) + Utils.getCurrencySign(
                requireContext(), SettingsHelper.getWalletCurrency()
        ) + ")"
        binding.comission.text = comissionText

        params.put("sourceAccountType", AccountType.INSTALLMENTS.value)
        params.put("sourceAccountGate", "crm")
        // Use converted amount if available, otherwise use original amount
        params.put("amount", Utils.somoniToDiram(amount))
        if (convertedAmount.isNotEmpty()) {
            params.put(
                "amount", Utils.somoniToDiram(
                    convertedAmount.substringBefore(" ")
                )
            )
        }

        params.put("sourceAccount", getSalomData()?.contractNumber)
        params.put("condition", condition.id)
        // Closes the extraInfo object opened in setCondition by appending the condition id and the
        // final brace.
        params.put(
            "comment",
            "$extraInfo,\"condition\" : ${condition.id}}"
        )

        // The total shown is the original amount plus commission, even when a converted amount is
        // what gets sent.
        val finalTotal = amount.toFloat() + commission
        binding.amount.text = getString(R.string.history_payment_somoni_short, df.format(finalTotal).toString())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }




}
