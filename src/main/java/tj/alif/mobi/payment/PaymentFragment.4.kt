package tj.alif.mobi.payment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentFrequentAdapter
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.AdjustEventTrackerHelper.CustomAdjustEvents
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.enums.FrequentPaymentType
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    /**
     * Null until setLimit finds a limit for the provider.
     */
    private var minAmount: Double? = null
    private var maxAmount: Double? = null


    private lateinit var providerDefaultField: ProviderFields
    private var isMultiField: Boolean = false
    internal var providerFieldsAdapter: ProviderFieldsAdapter? = null
    private var isTaxItemsLoaded = false
    private val accountEnable = MutableLiveData<Boolean>()

    private var lastTrancheNumber: String? = null
    private var myCreditLine: TranchePayload? = null

    private fun initFrequentPayment() {
        val m = JSONObject()
        m.put("destAccountType", "service")
        m.put("providerID", providerData.id)
        m.put("limit", 5)
        viewModel.getFrequentPayments(m)
        viewModel.frequentsPayment.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Empty -> Unit
                is ScreenState.Error -> Unit
                is ScreenState.Loading -> Unit
                is ScreenState.Success -> {
                    // A null payload leaves both lists visible but with no adapter.
                    val frequentsModelPayload: List<FrequentTransfersPayload>? =
                        (it.data as FrequentTransfersModel).payload

                    binding.frequentsAmount.viewVisible()
                    binding.frequentsAccount.viewVisible()

                    // One copy per distinct amount, marked as amount suggestions
                    val frequentsAmountPayload = frequentsModelPayload?.groupBy { payload -> payload.amount }
                        ?.map { model -> model.value[0].copy() }
                    // Types are set on the copies made above, so the entries shown in the account
                    // list keep their own type.
                    frequentsAmountPayload?.forEach { f ->
                        f.type = FrequentPaymentType.AMOUNT.name
                    }
                    binding.frequentsAccount.adapter = frequentsModelPayload?.let { list ->
                        PaymentFrequentAdapter(
                            list,
                            PaymentFrequentAccountListener(this)
                        )
                    }
                    binding.frequentsAmount.adapter =
                        frequentsAmountPayload?.let { its ->
                            PaymentFrequentAdapter(
                                its,
                                PaymentFrequentAmountListener(this)
                            )
                        }
                }
            }
        }
    }



    private fun isInstallment(): Boolean {
        // Only these two installment values count; a missing info block gives false.
        return providerData.info?.installment == "installment_tj" || providerData.info?.installment == "installment_uz"
    }

    internal fun loadTaxItems() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)

        viewModel.loadTaxItems(providerData.id, providerData).observe(viewLifecycleOwner) {
            // The progress dialog is closed on every response, but a non-200 code changes nothing
            // else on screen and leaves accountEnable unset.
            AlifAlert.showProgressDialog(false)
            if (it.code == 200) {
                accountEnable.value = true
                // Plain info text is shown only when there are no object items and info is
                // present; any other 200 response, even with both empty, opens the tax dialog with
                // whatever items exist.
                if (it.payload?.objectInfo.isNullOrEmpty() && it.payload?.info.isNotNullOrEmpty()) {
                    val payload: CheckAccountPayload? =
                        CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                    binding.extraDetailsInfo.visibility = View.VISIBLE
                    binding.infoTxt.text = payload?.message

                } else {
                    binding.extraDetailsInfo.visibility = View.GONE
                    providerFieldsAdapter?.setFocusChangeListener(null)
                    isTaxItemsLoaded = true
                    providerFieldsAdapter?.setBurgerIcon(
                        TaxItemsBurgerListener(this)
                    )

                    TaxInfoDialogFragment.newInstance(
                        it.payload?.objectInfo ?: emptyList(),
                        TaxItemsDialogListener(this)
                    ).show(childFragmentManager, null)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setFunctionalPrefix() {
        if (!isMultiField) {
            val functionalPrefix = providerDefaultField.functionalPrefix
            if (!functionalPrefix.isNullOrEmpty()) {
                // With a single functional prefix it is shown inside the input, e.g. prefix "A"
                // and functional prefix "B" give "A B", and the picker is hidden.
                if (functionalPrefix.size == 1) {
                    binding.phoneEditTextInputLayout.prefixText =
                        providerDefaultField.prefix + " " + functionalPrefix[0]
                    binding.spinnerLayout.viewGone()
                } else {
                    binding.spinnerLayout.viewVisible()
                }
                if (viewModel.destAccount != null) {
                }

                // The first prefix is set only when none is chosen yet, so a choice already held
                // in the view model is not overwritten.
                if (viewModel.selectedPrefix.isEmpty()) {
                    viewModel.selectedPrefix = functionalPrefix[0]
                    binding.spinnerEditText.text = functionalPrefix[0]
                }

                binding.spinnerEditText.setOnClickListener {
                    binding.amountPayment.clearFocus()
                    PrefixBottomDialog.newInstance(
                        providerDefaultField.functionalPrefix!!,
                        PrefixDialogListener(this),
                    )
                        .show(parentFragmentManager, "prefixBottomDialog")
                }
            }
        }
    }


    internal fun onclickListener(
        tranche: Tranche,
    ) {
        // Picking a tranche makes its number the account value and shows its details.
        viewModel.account.value = tranche.trancheNumber
        binding.extraDetailsInfo.visibility = View.VISIBLE
        showTrancheInfo(tranche)
    }


    private fun setLimit(minFromSalom: Double? = null, maxFromSalom: Double? = null) {
        // Provider id 17 takes its limits from changeInvoiceLimit and ignores both arguments.
        if (providerData.id == 17) {
            changeInvoiceLimit()
            return
        }

        // With no limit entry for the provider's currency, minAmount and maxAmount keep their
        // previous values, possibly null.
        val info = providerData.limiting?.find { it.currency == providerData.currency } ?: return

        // Explicit arguments take precedence over the currency limit, each bound on its own.
        minAmount = minFromSalom ?: info.min
        maxAmount = maxFromSalom ?: info.max
    }

    private lateinit var categoriesId: List<Int>
    internal fun requestAdjust() {
        // Branches are checked in order and only the first match fires, so categories [6, 1] track
        // electricity and communal events, not the nasiya one.
        when {
            categoriesId.contains(1) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.ELECTRICITY_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(105) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.GAS_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(138) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.WATER_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(6) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.PAYMENT_NASIYA)
            }

            categoriesId.contains(107) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            else -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.PAYMENT_OTHER)
            }
        }
    }

    companion object {
        private fun onContactsClick(fragment: PaymentFragment, it: View) {
            fragment.binding.amountPayment.removeTextChangedListener(fragment.amountWatcher)
            fragment.gotoContacts()
        }

        private fun onConfirmClick(fragment: PaymentFragment, it: View) {
            fragment.binding.phonePayment.clearFocus()
            fragment.showConfirm()
        }

        private fun onBackClick(it: View) {
            Navigation.findNavController(it).navigateUp()
            ProviderFieldsAdapter.resetProviderValues(providerData.fields ?: emptyList())
        }

        private fun onNextClick(fragment: PaymentFragment, phoneRegex: Regex, it: View) {
            // With no account entered, the tranche dialog opens only when a credit line is loaded;
            // otherwise an empty-tranche error is shown.
            if (fragment.viewModel.account.value.isNullOrEmpty()) {
                if (fragment.myCreditLine != null) {
                    fragment.showTrancheDialog()
                } else
                    fragment.binding.phoneEditTextInputLayout.error =
                        fragment.getString(R.string.error_empty_tranche)
            } else if (fragment.viewModel.isAccountValid(
                    fragment.binding.phonePayment.text.toString(),
                    phoneRegex
                )
            ) {
                if (fragment.viewModel.account.value == fragment.lastTrancheNumber) {
                    // Keeps the text before the first dot, so "1234.0" becomes "1234"; a number
                    // with no dot passes through unchanged.
                    val trancheNumber = fragment.lastTrancheNumber?.let { number ->
                        number.substringBefore(".", number)
                    }
                    fragment.showTrancheDialog(trancheNumber)
                } else {
                    // For any other valid account, the typed text goes through checkTranche and is
                    // trimmed before opening the dialog.
                    fragment.showTrancheDialog(
                        fragment.checkTranche(fragment.binding.phonePayment.text.toString())
                            .trim()
                    )
                }
            } else {
                fragment.binding.phoneEditTextInputLayout.error =
                    fragment.getString(R.string.error_fill_correctly)
            }
        }
    }
}
