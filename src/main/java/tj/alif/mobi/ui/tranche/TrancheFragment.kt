/*
 * Shows the user's installment credits. On view creation it wires the buttons, adjusts the layout
 * depending on whether it is hosted from home, and observes the view model's tranche stream. Each
 * state leads to an error alert, an empty layout, or a filled list with the paid percentage and
 * balance, and each outcome stores in preferences whether tranches exist. Item taps open a detail
 * screen. Payment taps and manual-entry buttons first fetch provider 9981, then navigate to the
 * payment screen with the provider added to the arguments bundle.
 */
package tj.alif.mobi.ui.tranche

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.tranche.TranchesAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isHasTranches
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isNasiyaEventSend
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.core.model.credit.CreditPayload
import tj.alif.mobi.databinding.TrancheFragmentBinding
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TrancheFragment : Hilt_TrancheFragment() {
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root every time it
     * runs.
     */
    private val binding by lazy { TrancheFragmentBinding.inflate(layoutInflater) }
    private val viewModel: TrancheViewModel by viewModels()
    /**
     * Shared by every payment click; keys are overwritten on each click, and values from an
     * earlier click stay until replaced.
     */
    private val bundle: Bundle = bundleOf()
    private val preferenceHelper by lazy(LazyThreadSafetyMode.NONE) { PreferenceHelper.defaultPreference(requireContext()) }
    /**
     * Read from the "isNotHome" argument in initDataBinding; it is false when the argument is
     * absent.
     */
    private var isNotHome = false
    private val errorObserver = Observer<String> {
        AlifAlert.showAlert(requireContext(), message = it)
    }
    /**
     * True shows a spinning dialog with the loading text; false calls the dialog helper with the
     * SUCCESS type.
     */
    private val progressObserver = Observer<Boolean> {
        if (it) AlifAlert.showProgressDialog(
            true, parentFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt)
        ) else AlifAlert.showProgressDialog(
            false, childFragmentManager, ProcessDialogType.SUCCESS
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    /**
     * Used for the Empty state: hides the statistics, list and spinner, and shows the no-tranches
     * title, payment button and bottom block instead.
     */
    private fun setEmptyLayout() {
        with(binding) {
            viewGone(staticsLayout)
            viewGone(installmentRv)
            viewGone(progressBar)
            viewVisible(noTranchesTitle)
            viewVisible(paymentBtn)
            viewVisible(newsBottomLayout)
        }
    }

    private fun setHastTrancheStatus(status: Boolean) {
        preferenceHelper.isHasTranches = status
    }

    /**
     * The style follows the stored flag: grey "notified" once the event was sent, green "notify"
     * before that.
     */
    private fun setNotifyStyle() {
        if (preferenceHelper.isNasiyaEventSend) {
            binding.notifyText.setTextAppearance(requireContext(), R.style.defaultLightGrey14)
            binding.notifyText.text = getString(R.string.notified)
        } else {
            binding.notifyText.setTextAppearance(requireContext(), R.style.defaultGreen14)
            binding.notifyText.text = getString(R.string.notify)
        }
    }

    /**
     * The currency falls back to the wallet currency when the payload has none. A null paid
     * percent shows "0%" and zero progress; for example, 40 shows "40%" and sets the indicator to
     * 40.
     */
    private fun setTranches(response: CreditPayload) {
        val currency = response.currency ?: SettingsHelper.getWalletCurrency()
        val adapter = TranchesAdapter(requireContext(), response.credits, ::onItemClick, ::onPaymentClick)
        setHastTrancheStatus(true)
        with(binding) {
            viewGone(progressBar)
            viewVisible(staticsLayout)
            viewVisible(installmentRv)
            viewVisible(enterManuallyBtn)
            viewVisible(content)
            viewGone(paymentBtn)
            viewGone(newsBottomLayout)
            paidUpAmountInPrecent.text = "${response.totalPaidPercent ?: 0}%"
            installmentIndicator.progress = response.totalPaidPercent ?: 0
            totalBalanceAmount.text = Utils.currencyFormatter(
                requireContext(), response.totalBalance.round(), currency
            )
            installmentRv.adapter = adapter
        }
    }

    private fun onItemClick(credit: Credit) {
        goToScreenById(R.id.action_global_trancheDetail, bundleOf("credit" to credit))
    }

    /**
     * The account number and credit are written into the shared bundle before the provider lookup,
     * so the payment screen receives both.
     */
    private fun onPaymentClick(credit: Credit) {
        bundle.putString("account", credit.number)
        bundle.putParcelable("credit", credit)
        getProviderById(bundle)
    }

    /**
     * Observes the LiveData for id 9981 with the view lifecycle. Every emission stores the
     * provider under "service", or null when the result is null, and navigates to the payment
     * screen.
     */
    fun getProviderById(bundle: Bundle) {
        viewModel.getProviderById(9981).observe(viewLifecycleOwner) {
            bundle.putParcelable("service", it?.provider)
            goToScreenById(R.id.action_global_paymentFragment, bundle)
        }
    }

    fun initDataBinding() {
        with(binding) {
            title.text = getString(R.string.tranche_all)
            navigateToBack.setOnClickListener { navigateUp() }
            enterManuallyBtn.setOnClickListener {
                getProviderById(bundleOf())
            }
            navigateToBack.setOnClickListener {
                navigateUp()
            }
            isNotHome = arguments?.getBoolean("isNotHome") ?: false
            // This replaces the listener set above, so manual entry passes enterManually true.
            enterManuallyBtn.setOnClickListener {
                getProviderById(bundleOf("enterManually" to true))
            }
            paymentBtn.setOnClickListener {
                getProviderById(bundleOf("enterManually" to true))
            }
            // Away from home, the toolbar is shown. Otherwise the content gets a bottom margin
            // equal to the bottom navigation height; the !! throws if the activity has no
            // bottomNavView.
            if (isNotHome) {
                viewVisible(trancheToolBar)
                viewGone(trancheHomeTitle)
            } else {
                val bottomNavigationView =
                    requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavView)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.setMargins(0, 0, 0, bottomNavigationView!!.height)
                container.layoutParams = params
            }
            setNotifyStyle()
            // The tracking event fires only on the first tap. The stored flag then keeps later
            // taps to restyling.
            binding.notifyText.setOnClickListener {
                if (!preferenceHelper.isNasiyaEventSend) {
                    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.NASIYA)
                    preferenceHelper.isNasiyaEventSend = true
                }
                setNotifyStyle()
            }
            // Error hides the spinner, marks no tranches and shows an alert. Empty swaps in the
            // empty layout. Success casts its data to CreditPayload. Any other state is ignored.
            viewModel.getTranches("").observe(viewLifecycleOwner) {
                when (it) {
                    is ScreenState.Error -> {

                        viewGone(progressBar)
                        setHastTrancheStatus(false)
                        AlifAlert.showAlert(
                            requireContext(),
                            title = getString(R.string.error),
                            message = it.message
                        )
                    }

                    is ScreenState.Empty -> {
                        setEmptyLayout()
                        setHastTrancheStatus(false)
                    }

                    is ScreenState.Success<*> -> {
                        setTranches(it.data as CreditPayload)
                    }
                    else -> {}
                }
            }
            // These two observers are bound to the fragment lifecycle, not the view lifecycle used
            // above.
            viewModel.progressLiveData.observe(this@TrancheFragment, progressObserver)
            viewModel.errorLiveData.observe(this@TrancheFragment, errorObserver)
        }
    }
}
