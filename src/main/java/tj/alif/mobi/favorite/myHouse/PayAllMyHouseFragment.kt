/*
 * Pays a batch of saved favorites one at a time with a single chosen payment method, then opens a
 * result screen listing how each payment ended. Arguments supply the title, the favorites, their
 * providers and the total amount. Selecting a method in onItemClicked enables the button, and the
 * confirmation dialog starts startPay. startPay pays the head of the favorites list, removes it
 * once its outcome is final, and calls itself until the list is empty. OTP prompts (201, 1506) and
 * identification (1574, via the "ResultCode" fragment result) retry the same head, so the
 * favorites list, totalAmount, dataList and paymentConfirmModel are shared state.
 */
package tj.alif.mobi.favorite.myHouse

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PayAllMyHouseAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToMyIdWithResult
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.databinding.FragmentPayAllMyHouseBinding
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.payment.PaymentConfirmationModalDialog
import tj.alif.mobi.registration.SMSCodeDialogFragment

@AndroidEntryPoint(Fragment::class)
class PayAllMyHouseFragment : Hilt_PayAllMyHouseFragment(), IRecyclerViewItemListener {

    /**
     * Created on first access and kept for the fragment's lifetime; onCreateView returns its root.
     */
    val binding: FragmentPayAllMyHouseBinding by lazy {
        FragmentPayAllMyHouseBinding.inflate(layoutInflater)
    }

    /**
     * Integer amount held as a string and parsed with toInt, then shown through diramToSomoni2.
     * Each removal from the list and each successful payment lowers it, e.g. "15000" minus
     * favAmount 5000 gives "10000".
     */
    var totalAmount = ""
    var favorites: ArrayList<FavoritePayLoad> = arrayListOf()
        private set
    /**
     * A single model is filled in over time: getLimits may set data, the button sets the display
     * fields, and startPay overwrites amount, data and status before navigating.
     */
    private val paymentConfirmModel: PaymentConfirmModel by lazy {
        PaymentConfirmModel(
            amountFormatted = "",
            paymentMethod = "",
            operationType = OperationType.MY_HOUSE,
            amount = "",
            providerCurrency = "",
            cashbackAmount = "",
            status = TransactionStatus.FAILED,
            commission = "",
        )
    }

    val viewModel: PayMyHouseViewModel by viewModels()
    private var providers: ArrayList<ProvidersPayload> = arrayListOf()
    private var selectedMethod: PaymentMethodProps? = null
    /**
     * Result rows, one per favorite, in the order their payments finish.
     */
    val dataList = ArrayList<PaymentConfirmationData>()

    /**
     * Kept so later responses can dismiss it, or report a wrong code in it on 1506.
     */
    private var smsDialog: SMSCodeDialogFragment? = null

    /**
     * Sum of favAmount over successful payments, used for the result amount when greater than
     * zero.
     */
    var successTotal = 0
    var success = false
    var size = 0


    private fun initDataBinding() {
        handleMyId()
        val title = requireArguments().getString("title")
        // Both lists are required arguments; the non-null assertions throw if either is absent.
        favorites =
            requireArguments().getParcelableArrayList<FavoritePayLoad>("favorites")!!
        providers =
            requireArguments().getParcelableArrayList<ProvidersPayload>("providers")!!
        totalAmount = requireArguments().getInt("totalAmount").toString()
        val color = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.Basic200
            )
        )
        tj.alif.mobi.utils.Utils.setTextWithSpan(
            binding.totalAmount,
            Utils.currencyFormatter(
                Utils.diramToSomoni2(
                    totalAmount
                )
            ) + getString(R.string.currency_uzs),
            getString(R.string.currency_uzs),
            color,
        )
        binding.paymentBtn.text =
            getString(R.string.payment) + " (" + Utils.currencyFormatter(
                Utils.diramToSomoni2(
                    totalAmount
                )
            ) + getString(R.string.currency_uzs) + ")"
        binding.commonAppbar.title.text = title
        setRecyclerView(favorites, providers)

        binding.commonAppbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Limits are only requested when the country code is UZ.
        getLimits()
    }

    private fun clickListeners() {
        binding.paymentBtn.setOnClickListener {
            // Taps do nothing until a payment method has been selected.
            if (selectedMethod != null) {
                // Fills cashback and provider currency before the dialog reads the model.
                calculateCashback()
                paymentConfirmModel.amountFormatted =
                    Utils.currencyFormatter(
                        Utils.diramToSomoni2(
                            totalAmount
                        )
                    ) + getString(R.string.currency_uzs)
                paymentConfirmModel.paymentMethod = selectedMethod!!.accountName
                paymentConfirmModel.operationType = OperationType.MY_HOUSE
                paymentConfirmModel.commission = getString(R.string.no_commissions)
                // The raw amount is set here; startPay replaces it with a formatted value when the
                // batch ends.
                paymentConfirmModel.amount = totalAmount
                PaymentConfirmationModalDialog(
                    paymentConfirmModel,
                    false,
                    {
                        // The chain runs on the fragment's own favorites list, which startPay
                        // empties in place.
                        startPay(favorites)
                    }).show(parentFragmentManager, "myHouse")
            }
        }
    }


    private fun handleMyId() {
        // Resumes the batch after identification. The code is sent as JSON {"code": ...}, and each
        // emission of the returned data calls startPay. The favorite that got 1574 was never
        // removed, so it is retried first.
        setFragmentResultListener("ResultCode") { _, bundle ->
            val result = bundle.getString("code")
            val jsonObject = JSONObject()
            jsonObject.put("code", result)
            viewModel.identification(jsonObject).observe(viewLifecycleOwner) {
                startPay(favorites)
            }
        }
        getMyIdError()
    }


    private fun setRecyclerView(
        favorites: ArrayList<FavoritePayLoad>,
        providers: ArrayList<ProvidersPayload>
    ) {
        val color = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.Basic200
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // On removal, the removed favorite's amount is subtracted from totalAmount, and the label
        // and button text are refreshed. The button stays enabled only if the method balance is
        // strictly greater than the total and the list is not empty. For example, a balance of 100
        // against a total of 100 disables it.
        binding.recyclerView.adapter = PayAllMyHouseAdapter(
            requireContext(),
            favorites,
            providers,
            removeListener = { it ->
                totalAmount = (totalAmount.toInt() - it.favAmount).toString()
                tj.alif.mobi.utils.Utils.setTextWithSpan(
                    binding.totalAmount,
                    Utils.currencyFormatter(
                        Utils.diramToSomoni2(
                            totalAmount
                        )
                    ) + getString(R.string.currency_uzs),
                    getString(R.string.currency_uzs),
                    color,
                )
                tj.alif.mobi.utils.Utils.setTextWithSpan(
                    binding.totalAmount,
                    Utils.currencyFormatter(
                        Utils.diramToSomoni2(
                            totalAmount
                        )
                    ) + getString(R.string.currency_uzs),
                    getString(R.string.currency_uzs),
                    color,
                )
                binding.paymentBtn.text =
                    getString(R.string.payment) + " (" + Utils.currencyFormatter(
                        Utils.diramToSomoni2(
                            totalAmount
                        )
                    ) + getString(R.string.currency_uzs) + ")"
                binding.paymentBtn.isEnabled = Utils.clearCurrencyToNumber(
                    selectedMethod?.balance
                ).convertToDouble() >
                        Utils.clearCurrencyToNumber(
                            Utils.diramToSomoni2(
                                totalAmount
                            )
                        )
                    .convertToDouble() && binding.recyclerView.adapter?.itemCount != 0
            })
    }

    /**
     * Ends the recursion once every favorite has a final outcome.
     */
    fun startPay(favorites: ArrayList<FavoritePayLoad>) {
        if (favorites.size == 0) {
            AlifAlert.showProgressDialog(false)
            paymentConfirmModel.data = dataList
            // With at least one success the amount shown is the paid sum; otherwise it is the
            // remaining totalAmount.
            if (successTotal > 0) {
                paymentConfirmModel.amount =
                    Utils.currencyFormatter(Utils.diramToSomoni2(successTotal.toString()))
            } else {
                paymentConfirmModel.amount =
                    Utils.currencyFormatter(Utils.diramToSomoni2(totalAmount))
            }
        // SUCCESS if any single payment succeeded, even when others failed.
        paymentConfirmModel.status = if (success) TransactionStatus.SUCCESS else TransactionStatus.FAILED
        goToScreenById(
                R.id.action_payAllHouseFragment_to_paymentResultFragment,
                bundleOf("paymentConfirmModel" to paymentConfirmModel)
            )
        } else {
            val favorite = favorites.first()
            // The non-null assertion throws if no provider matches the favorite's serviceId; toInt
            // throws on a non-numeric id.
            val selectedService = providers.find { it.id == favorite.serviceId.toInt() }!!
            // Each call creates a new observation, so every retry of the same favorite is handled
            // by its own observer.
            viewModel.payment(
                selectedMethod!!,
                selectedService,
                favorite
            ).observe(viewLifecycleOwner) {
                // Clears the OTP after each response, so the next request does not resend an old
                // code.
                viewModel.setOtp("")
                // On 1506 the dialog stays open to show the wrong-code message; every other code
                // closes it.
                if (it.code != 1506) {
                    smsDialog?.dismiss()
                }
                // Status recorded by the failure branch; the success branch declares its own.
                val status = TransactionStatus.FAILED
                when (it.code) {
                    in listOf(200, 202, 203) -> {
                        success = true
                        val status = TransactionStatus.SUCCESS
                        successTotal += favorite.favAmount
                        totalAmount = (totalAmount.toInt() - favorite.favAmount).toString()
                        favorites.removeFirst()
                        dataList.add(
                            PaymentConfirmationData(
                                label = selectedService.title ?: "",
                                value = favorite.payeeAccount,
                                img = selectedService.img ?: "",
                                status = status.name,
                                amount = favorite.favAmount.toString()
                            )
                        )
                        startPay(favorites)
                    }

                    // An OTP is required. Resend retries the same head without a code, and confirm
                    // stores the code and retries it.
                    201 -> {
                        smsDialog = SMSCodeDialogFragment.newInstance(
                            it.message, true,
                            false,
                            resend = {
                                startPay(favorites)
                            },
                            confirm = { otp ->
                                viewModel.setOtp(otp)
                                startPay(favorites)
                            }
                        )
                        smsDialog?.show(parentFragmentManager, "smsDialog")
                    }

                    // The head stays in the list, so confirming another code retries the same
                    // favorite.
                    1506 -> smsDialog?.wrongOtp(it.message)

                    1574 -> {
                        // The second callback opens identification for a result, which comes back
                        // through handleMyId.
                        Popups.showMyIdFullDialog(
                            requireContext(),
                            MyIDType.TRANSFER,
                            {},
                            { goToMyIdWithResult() }
                        )
                    }

                    else -> {
                        // Any other code is a final failure: a FAILED row is recorded and the head
                        // is dropped, so one failure does not stop the batch.
                        dataList.add(
                            PaymentConfirmationData(
                                label = selectedService.title ?: "",
                                value = favorite.payeeAccount,
                                img = selectedService.img ?: "",
                                status = status.name,
                                amount = favorite.favAmount.toString()
                            )
                        )
                        favorites.removeFirst()
                        startPay(favorites)
                    }
                }

            }
        }
    }


    private fun calculateCashback() {
        var totalCashback = 0.0
        // For each favorite, cashback is its converted amount times cashBackRate percent, e.g. 500
        // at rate 2 adds 10. A missing provider or a null rate throws.
        favorites.forEach {
            val selectedService = providers.find { provider -> provider.id == it.serviceId.toInt() }!!
            val amount =
                Utils.clearCurrencyToNumber(
                    currencyValue = Utils.diramToSomoni2(it.favAmount.toString()),
                ).toDouble()
            totalCashback += (amount * selectedService.cashBackRate!!.toDouble()) / 100
        }
        paymentConfirmModel.cashbackAmount =
            Utils.currencyFormatter(requireContext(), totalCashback.toString(), providers[0].currency.toString())
        paymentConfirmModel.providerCurrency = providers[0].currency.toString()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the window resize when the soft keyboard appears.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Arguments and views are set up before the button listener is attached.
        initDataBinding()
        clickListeners()
    }

    /**
     * Called when a payment method is chosen; null clears the selection but leaves the button
     * state as it was.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {
        selectedMethod = item
        if (item != null) {
            binding.paymentBtn.isEnabled = (Utils.clearCurrencyToNumber(item.balance).convertToDouble() >
                    (Utils.clearCurrencyToNumber(
                        Utils.diramToSomoni2(
                            totalAmount
                        )
                    ).convertToDouble()))
                    && binding.recyclerView.adapter?.itemCount != 0
        }
    }

    /**
     * Limit changes need no handling on this screen.
     */
    override fun onLimitChanged() {}

    fun getLimits() {
        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            // Uses the first limit marked as next month's. It stores a single "limits" row with
            // its bonus percentage as the model's data; the local list shadows the field dataList,
            // which stays untouched.
            viewModel.getLimits().observe(viewLifecycleOwner) { limitsResponse ->
                val transactionTypeLimit =
                    limitsResponse.payload?.transactionLimits?.firstOrNull { it.isNextMonthLimit }

                transactionTypeLimit?.let {
                    val dataList = arrayListOf<PaymentConfirmationData>()
                    dataList.add(
                        PaymentConfirmationData(
                            "limits",
                            it.bonusPercentage.toString()
                        )
                    )
                    paymentConfirmModel.data = dataList
                }
            }
        }
    }
}
