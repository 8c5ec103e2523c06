/*
 * Shows one credit passed in the fragment arguments under "credit": its total, any overdue days
 * and fine, goods, paid share, paid and unpaid amounts, next payment and a payment schedule. The
 * credit's fields go straight from the arguments to the views. The view model supplies progress
 * and error LiveData and a provider lookup. onCreateView returns the lazily built binding root,
 * and onViewCreated then fills it through initDataBinding. Tapping the payment row looks up a
 * provider and navigates to the payment screen with the credit number and that provider.
 */
package tj.alif.mobi.ui.tranche

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import tj.alif.mobi.R
import tj.alif.mobi.adapters.tranche.TrancheScheduleAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils.Companion.currencyFormatter
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.core.model.credit.SchedulerPayment
import tj.alif.mobi.databinding.TrancheDetailFragmentBinding
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TrancheDetailFragment : Hilt_TrancheDetailFragment() {

    /**
     * Built on first access from onCreateView and kept by the lazy delegate afterwards; NONE mode
     * does no locking, so it must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TrancheDetailFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel: TrancheViewModel by viewModels()

    private val errorObserver = Observer<String> {
        AlifAlert.showAlert(requireContext(), message = it)
    }

    /**
     * True shows a spinning dialog with the loading text; false calls the same helper with false
     * and the SUCCESS type.
     */
    private val progressObserver = Observer<Boolean> {
        if (it) {
            AlifAlert.showProgressDialog(
                true, childFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt)
            )
        } else {
            AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        // requireArguments throws if the fragment has no arguments; if the bundle lacks "credit",
        // the whole display block is skipped but the observers below are still registered.
        val credit = requireArguments().getParcelable<Credit>("credit")

        credit?.let {
            val currency = it.currency ?: SettingsHelper.getWalletCurrency()
            val creditAmount = currencyFormatter(requireContext(), it.totalAmount?.round().toString(), currency)
            // Paid share in percent, e.g. paidAmount 250 of totalAmount 1000 gives 25.
            val paidPercent = it.paidAmount?.times(100)?.div(it.totalAmount!!)

            binding.installmentDetail.apply {

                installmentId.text = getString(R.string.tranche_total_amount, creditAmount)

                // The overdue views are made visible only for a positive delayAmount, with null
                // counting as 0; otherwise they keep their layout visibility.
                if ((it.delayAmount ?: 0L) > 0L) {
                    expirationTitle.viewVisible()
                    installmentExpiration.viewVisible()
                    val fine = requireContext().getString(R.string.tranche_fine) + " " + currencyFormatter(
                        requireContext(),
                        it.fineAmount?.round().toString(), currency
                    )
                    // Picks the day-word form by count: counts ending in 1 (but not 11) take one
                    // string, ending in 2 to 4 (but not 12 to 14) another, and every other count,
                    // including 0, the third.
                    val dayCount = it.delayCreditDay ?: 0
                    // Worked cases: 21 takes the first string, 23 the second, and 11, 12 and 25
                    // the third.
                    val days = if (dayCount % 10 == 1 && dayCount % 100 != 11) {
                        requireContext().getString(R.string.days_short)
                    } else if (dayCount % 10 in 2..4 && dayCount % 100 !in 12..14) {
                        requireContext().getString(R.string.days_of_short)
                    } else {
                        requireContext().getString(R.string.salom_conditions_in_days)
                    }

                    // E.g. 3 overdue days gives "3 <day word> / <fine label> <formatted fine>".
                    installmentExpiration.text = "${it.delayCreditDay} $days / $fine"
                }

                val productNames = StringBuilder()

                it.goods?.let { goods ->
                    goods.forEach { good ->
                        productNames.append(good.name).append(", ")
                    }

                    // dropLast(2) removes the ", " left after the last name, so goods A and B show
                    // as "A, B"; an empty list gives empty text.
                    productName.text = productNames.dropLast(2)
                }

                // A missing paidPercent, i.e. no paidAmount on the credit, shows as 0.
                amountIndicator.progress = paidPercent?.toInt() ?: 0

                paidAmount.text =
                    currencyFormatter(requireContext(), it.paidAmount?.round().toString(), currency)
                unpaidAmount.text = currencyFormatter(
                    requireContext(), it.unpaidAmount?.round().toString(), currency
                )


                val creditAmountText =
                    currencyFormatter(requireContext(), it.nextPaymentAmount?.round().toString(), currency)
                // Payment label, formatted next amount and nextPaymentDay, joined with " / ".
                val paymentDate = context?.getString(R.string.payment) + " " +
                        creditAmountText + " / " + it.nextPaymentDay
                paymentACTV.text = paymentDate

                // Inside this listener, it is still the credit from the outer let, so its number
                // is sent as "account".
                paymentACTV.setOnClickListener { _ ->
                    val bundle = bundleOf()
                    bundle.putString("account", it.number)
                    getProviderById(bundle)
                }
            }



            binding.appBarLayout.title.text = getString(R.string.tranche_installments, it.number)
            binding.appBarLayout.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Schedule grouped by the third dot-separated part of the payment date
            val paymentScheduleList = it.paymentSchedules?.groupBy { scheduler ->
                scheduler.paymentDate?.split(".")?.get(2) ?: ""
            }

            // Flat list for the adapter: a header entry per group, followed by that group's
            // payments.
            val payments = ArrayList<SchedulerPayment>()

            // Each group is preceded by a header entry carrying the group key
            paymentScheduleList?.forEach { map ->
                payments.add(
                    SchedulerPayment("", false, 1, 0L, map.key, 1)
                )
                payments.addAll(map.value)
            }

            // groupBy keeps keys in order of first appearance, so groups show in the order their
            // first payment appears in paymentSchedules.
            binding.scheduleRv.adapter = TrancheScheduleAdapter(requireContext(), currency, payments)

        }

        // Both observers are tied to the fragment itself, not to the view lifecycle owner used in
        // getProviderById.
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
    }

    /**
     * Each call adds a new observer to the LiveData the view model returns. On each emission it
     * closes the progress dialog, puts the provider, which may be null, under "service" next to
     * "account", and navigates to the payment screen.
     */
    fun getProviderById(bundle: Bundle) {
        viewModel.getProviderById(9981)
            .observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)
                bundle.putParcelable("service", it?.provider)
                goToScreenById(R.id.action_global_paymentFragment, bundle)
            }
    }

    companion object
}
