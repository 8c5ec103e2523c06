/*
 * Hosts the installment section as a Compose screen and connects it to fragment results, event
 * buses and analytics. Each user action from the Compose navigation is turned into a payment
 * navigation or a MainIntent sent to InstallmentMainViewModel. TrancheViewModel supplies the
 * provider lookup, the progress flag and error messages, which are observed for the whole fragment
 * lifetime. Results from the MyId flow update a shared try counter, log to Mixpanel, and either
 * start identification or offer another attempt. An "invoice" argument is posted once to LiveBus
 * on start and then removed.
 */
package tj.alif.mobi.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentPopupStatus
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.model.utils.SingleEventLD
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.dialogs.MyIdErrorBottomSheet
import tj.alif.mobi.installment.presentation.navigation.InstallmentNavigation
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.ui.tranche.TrancheViewModel
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class InstallmentFragment: Hilt_InstallmentFragment() {
    /**
     * Used for the provider lookup and for progress and error events; mainViewModel receives all
     * MainIntent dispatches and is passed into the Compose tree.
     */
    private val viewModel by viewModels<TrancheViewModel>()
    private val mainViewModel: InstallmentMainViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    /**
     * Each backFromSuccess emission sends MainIntent.Authorize to the main view model.
     */
    private val authorizeObserver = Observer<Unit> { mainViewModel.onEventDispatcher(MainIntent.Authorize) }
    private val errorObserver = Observer<String> { msg -> AlifAlert.showAlert(requireContext(), null, msg) }
    /**
     * A true value shows a spinner with the loading text. A false value calls the dialog helper
     * with the SUCCESS type through the child manager.
     */
    private val progressObserver = Observer<Boolean> { show ->
        if (show) {
            AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt))
        } else {
            AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)
        }
    }

    /**
     * Writes the looked-up provider into the caller's bundle under "service", then navigates to
     * the payment screen. A null result stores a null provider.
     */
    fun getProviderById(bundle: Bundle) {
        viewModel.getProviderById(9981).observe(viewLifecycleOwner) {
            bundle.putParcelable("service", it?.provider)
            goToScreenById(R.id.action_global_paymentFragment, bundle)
        }
    }

    /**
     * Sends the onboarding event only while the stored flag is true, then clears the flag, so it
     * fires once per flag reset.
     */
    fun initDataBinding() {
        if (preferenceHelper.installmentPopupStatus) {
            MixPanelHelper.sendSingleEvent(MixPanelEvents.NASIYA_ON_BOARDING.value, "true")
            preferenceHelper.installmentPopupStatus = false
        }
    }

    /**
     * Observers are bound to the fragment lifecycle rather than the view lifecycle, so a recreated
     * view does not register them a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
        LiveBus.backFromSuccess.observe(this, authorizeObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resizes the window for the keyboard; the insets listener below then pads the bottom by
        // the keyboard height.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Each MyId failure raises the shared try count by one and logs it with the reason, using
        // "" when the message is missing. The bottom sheet gets the new count; its first callback
        // confirms via an alert and reopens MyId, the second requests identification another way.
        setFragmentResultListener("Error") { _, bundle ->
            val result = bundle.getString("message")
            tj.alif.mobi.utils.Utils.myIdTryCount += 1
            val jsonObject = org.json.JSONObject()
            jsonObject.put("Status", "failed")
            jsonObject.put("Reason", result?:"")
            jsonObject.put("Count", tj.alif.mobi.utils.Utils.myIdTryCount)
            tj.alif.mobi.mixpanel.MixPanelHelper.sendEvent(MixPanelEvents.MyID_CAMERA_TRY.value, jsonObject)

            MyIdErrorBottomSheet(tj.alif.mobi.utils.Utils.myIdTryCount, {
                Popups.showMyIdAlert(requireContext(), getString(R.string.myid_dialog_desc), {}) {
                    findNavController().navigateSafe(R.id.action_global_MyIdFragment)
                }
            }, {
                mainViewModel.onEventDispatcher(MainIntent.RequestToIdentification)
            }).show(childFragmentManager, "identificationMyId")
        }

        // A success is logged with the current count without incrementing it. The "code" value is
        // then wrapped as {"code": token} and sent as an Identification intent.
        setFragmentResultListener("ResultCode") { _, result ->
            val jsonObject = org.json.JSONObject()
            jsonObject.put("Status", "success")
            jsonObject.put("Count", tj.alif.mobi.utils.Utils.myIdTryCount)
            tj.alif.mobi.mixpanel.MixPanelHelper.sendEvent(MixPanelEvents.MyID_CAMERA_TRY.value, jsonObject)

            val token = result.getString("code")
            val args = JSONObject().apply {
                put("code", token)
            }
            mainViewModel.onEventDispatcher(MainIntent.Identification(args))
        }

        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, matching the
            // fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // The callback builds payment arguments from the tapped item. The amount is
                    // null when there is no next payment; otherwise it is the rounded payment
                    // amount.
                    InstallmentNavigation(
                        { e ->
                            val bundle = bundleOf(
                                "account" to e.contractNumber,
                                "amount" to e.nextPayment?.paymentAmount?.round(),
                                "from" to TransitionSource.FROM_HISTORY_REPEAT
                            )
                            getProviderById(bundle)
                        },
                        arguments,
                        mainViewModel
                    )
                }
            }
            // Sets the bottom padding to the IME inset height, which is 0 when the keyboard is
            // hidden, and returns the insets as received.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    imeInsets.bottom
                )
                insets
            }
        }
    }

    /**
     * The host activity must be HomeActivity, or the cast throws.
     */
    override fun onStart() {
        (requireActivity() as HomeActivity).statusBarVisibility(true, false)
        super.onStart()
        if (arguments?.containsKey("invoice") == true) {
            val invoice = requireArguments().getSerializable("invoice") as InvoiceListRequest
            // Removing the key before posting means a later onStart does not post the same invoice
            // again.
            requireArguments().remove("invoice")
            LiveBus.nasiaEventLiveData.postValue(SingleEventLD(invoice))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }
}
