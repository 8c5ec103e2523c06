/*
 * Shows an offer page in a WebView and runs a two-step SMS activation through
 * SalomActivationViewModel.activateSalom. sendOtp calls it with an empty code, and a 201 result
 * opens an SMS dialog whose callbacks lead to confirmOtp and sendSmsAgain. confirmOtp calls it
 * again with the entered code: 200 is success, 1506 a wrong code, and anything else an alert. On
 * success it resets the payment-methods cache, sets "salomActivated" on the previous back-stack
 * entry and pops back. The smsDialog field is the state these callbacks share.
 */
package tj.alif.mobi.salom.fragments

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.salom.SalomCardModel
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.databinding.FragmentSalomActivationBinding
import tj.alif.mobi.domain.data.config.setPaymentMethodsCache
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.salom.viewmodels.SalomActivationViewModel
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class SalomActivationFragment : Hilt_SalomActivationFragment() {

    private lateinit var viewModel: SalomActivationViewModel
    private lateinit var binding: FragmentSalomActivationBinding
    /**
     * Assigned only after the first request returns 201; the other callbacks use safe calls, so
     * they leave the dialog untouched while it is null.
     */
    private var smsDialog: SMSCodeDialogFragment? = null
    private lateinit var defaultPrefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentSalomActivationBinding>(
        inflater,
        R.layout.fragment_salom_activation,
        container,
        false
    )
        .apply {
            // Layout expressions backed by LiveData follow this fragment's lifecycle.
            setLifecycleOwner(this@SalomActivationFragment)
            // Stored here, in onCreateView, because initDataBinding reads it later from
            // onViewCreated.
            binding = this
        }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this)[SalomActivationViewModel::class.java]
        initDataBinding()
    }

    inner class WebKitWebViewClient : WebViewClient() {
        // Links pointing to the offer host are not opened inside the WebView
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true for the offer host stops the WebView from loading that link itself,
            // while any other host returns false and loads in place; the first loadUrl call does
            // not pass through this method.
            val uriHost = Uri.parse(url).host
            return uriHost == "offer-provider.example"
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            try {
                // Errors are swallowed, for example parentFragmentManager throwing once the
                // fragment is detached, so a late page callback cannot crash the screen.
                AlifAlert.showProgressDialog(
                    true,
                    parentFragmentManager,
                    ProcessDialogType.SPINNING,
                    getString(R.string.loading_txt)
                )
            } catch (ignored: java.lang.Exception) {

            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            try {
                // Paired with the true call in onPageStarted, this time passing the SUCCESS dialog
                // type.
                AlifAlert.showProgressDialog(
                    false,
                    parentFragmentManager,
                    ProcessDialogType.SUCCESS
                )
            } catch (ignored: java.lang.Exception) {
            }
        }
    }


    private fun initDataBinding() {
        binding.salomOffer.webViewClient = WebKitWebViewClient()
        binding.salomOffer.loadUrl("https://offer-provider.example/salom_offer_ru.html")
        binding.salomOffer.settings.loadWithOverviewMode = false
        binding.salomOffer.settings.useWideViewPort = false
        // Requires HomeActivity as host and a language stored in the default preferences; without
        // either, this step throws.
        val mainActivity = requireActivity() as HomeActivity
        val currentLanguage = defaultPrefs.selectedLanguage
        mainActivity.setLocale(currentLanguage!!)
        binding.sendBtnId.setOnClickListener { sendOtp() }
        binding.backtosalom.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun sendOtp() {
        // An empty code asks for an OTP, and a 201 result is taken to mean the code was sent. Each
        // tap observes a fresh LiveData tied to the view lifecycle.
        viewModel.activateSalom("").observe(viewLifecycleOwner, object : Observer<SalomResult> {
            override fun onChanged(result: SalomResult) {
                if (result.code == 201) {
                    // A new dialog replaces any previous reference, so later callbacks act on the
                    // latest one.
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        onOtpEntered = { otp ->
                            confirmOtp(otp)
                        },
                        onResendOtp = {
                            sendSmsAgain()
                        }
                    )

                    smsDialog?.show(
                        parentFragmentManager,
                        "smsDialog"
                    )
                } else {
                    AlifAlert.showAlert(requireContext(), "", result.message)
                }
            }
        })
    }

    fun confirmOtp(otp: String?) {
        viewModel.activateSalom(otp).observe(viewLifecycleOwner, object : Observer<SalomResult> {
            override fun onChanged(result: SalomResult) {
                when (result.code) {
                    200 -> {
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CARD_ACTIVATED)
                        // The empty observer only makes the returned LiveData active; the card
                        // model is not used here.
                        viewModel.getSalom().observe(viewLifecycleOwner, Observer<SalomCardModel> {
                        })
                        // The payment-methods cache is reset with null once the card is activated.
                        setPaymentMethodsCache(null)
                        Utils.hideKeyboard(requireActivity(), requireView())
                        AlifAlert.successDialog(
                            requireContext(),
                            getString(R.string.salom_activated_for_using)
                        )
                        smsDialog?.dismiss()
                        // Lets the previous screen know the activation succeeded
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "salomActivated",
                            true
                        )
                        // Pop only after the flag is set, so the previous entry finds
                        // "salomActivated" in its saved state when it returns.
                        findNavController().popBackStack()
                    }

                    1506 -> {
                        // For 1506 the SMS listener is restarted and the server message is shown
                        // inside the open dialog, which stays up for another attempt.
                        Utils.startSmsListener(requireActivity())
                        smsDialog?.wrongOtp(result.message)
                    }

                    else -> {
                        AlifAlert.showAlert(requireContext(), message = result.message)
                    }
                }
            }

        })
    }

    /**
     * Sends the same empty-code request as sendOtp but reuses the open dialog, calling resetOtp
     * and sendOtpAgainCounter instead of creating a new one.
     */
    fun sendSmsAgain() {
        viewModel.activateSalom("").observe(viewLifecycleOwner, object : Observer<SalomResult> {
            override fun onChanged(result: SalomResult) {
                if (result.code == 201) {
                    smsDialog?.resetOtp()
                    smsDialog?.sendOtpAgainCounter()
                } else {
                    AlifAlert.showAlert(requireContext(), message = result.message)
                }
            }
        })
    }
}
