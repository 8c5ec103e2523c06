/*
 * Shows an offer page in a WebView and runs a two-step activation: a first request with an empty
 * OTP, then the SMS code typed into a dialog. onCreateView must set the binding, and
 * onActivityCreated must load preferences and the view model before initDataBinding, because that
 * method reads both. Each request returns a new LiveData, observed on the view lifecycle. Its
 * result code picks the next step: open or refresh the SMS dialog, close the screen on success, or
 * show an alert.
 */
package tj.alif.mobi.salom

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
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

import dagger.hilt.android.AndroidEntryPoint

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.selectedLanguage
import tj.alif.mobi.databinding.FragmentSalomActivationBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class SalomActivationFragment : Hilt_SalomActivationFragment() {

    private var smsDialog: SMSCodeDialogFragment? = null
    private lateinit var viewModel: SalomActivationViewModel
    private lateinit var defaultPrefs: SharedPreferences
    private lateinit var binding: FragmentSalomActivationBinding


    /**
     * Runs after onCreateView, so binding is already set. Preferences are read before
     * initDataBinding because that method dereferences selectedLanguage with !!, which throws if
     * the value is null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //get preferences
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        //define model class to use it
        viewModel = ViewModelProvider(this).get(SalomActivationViewModel::class.java)
        initDataBinding()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_salom_activation, container, false
        ) as FragmentSalomActivationBinding
        binding.lifecycleOwner = this

        this.binding = binding
        return binding.root
    }

    private fun initDataBinding() {
        binding.salomOffer.webViewClient = WebKitWebViewClient()
        binding.salomOffer.loadUrl("https://provider.example/salom_offer_ru.html")


        binding.salomOffer.settings.loadWithOverviewMode = false
        binding.salomOffer.settings.useWideViewPort = false

        // setLocale is called only on API 24 and above. The cast assumes the host is HomeActivity
        // and throws ClassCastException if it is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val activity = requireActivity() as HomeActivity
            activity.setLocale(
                defaultPrefs.selectedLanguage!!
            )
        }


        //button on salom offer
        binding.sendBtnId.setOnClickListener {
            sendOtp()
        }
        binding.backtosalom.setOnClickListener {
            activity?.onBackPressed()
        }


    }

    /**
     * On code 201 this opens the SMS dialog. Its confirm callback passes the typed code to
     * confirmOtp, and its resend callback calls sendSmsAgain. Any other code shows the server
     * message.
     */
    private fun sendOtp() {
        // Every tap creates a new LiveData and a new observer bound to viewLifecycleOwner, so
        // these observers are removed when the view is destroyed.
        viewModel.activateSalom("").observe(viewLifecycleOwner, Observer { it ->
            if (it.code == 201) {
                smsDialog = SMSCodeDialogFragment.newInstance(
                    confirm = { otp ->
                        confirmOtp(otp)
                    },
                    resend = { sendSmsAgain() })
                smsDialog?.show(parentFragmentManager, "smsDialog")
            } else
                AlifAlert.showAlert(requireContext(), "", it.message.orEmpty())
        })
    }

    /**
     * Sends the same request as sendOtp but reuses the open dialog. On 201 it clears the entered
     * code and restarts the resend counter instead of creating another dialog.
     */
    private fun sendSmsAgain() {
        viewModel.activateSalom("").observe(viewLifecycleOwner, Observer {
            if (it.code == 201) {
                smsDialog?.resetOtp()
                smsDialog?.sendOtpAgainCounter()
            } else
                AlifAlert.showAlert(
                    requireContext(),
                    message = it.message.orEmpty()
                )
        })
    }

    /**
     * On 200, activation finishes and the screen closes. On 1506, the dialog stays open, shows the
     * message as a wrong code and restarts the SMS listener. Any other code only shows an alert.
     */
    private fun confirmOtp(otp: String) {

        viewModel.activateSalom(otp).observe(viewLifecycleOwner, Observer {
            when {
                it.code == 200 -> {
                    // getSalom starts its request when it is called, so the empty observer has no
                    // effect on whether the request runs.
                    viewModel.getSalom().observe(viewLifecycleOwner, Observer {
                    })
                    paymentMethodsCache = null
                    Utils.hideKeyboard(requireActivity(), requireView())
                    AlifAlert.successDialog(
                        requireContext(),
                        getString(R.string.salom_activated_for_using)
                    )
                    smsDialog?.dismiss()
                    activity?.onBackPressed()

                }
                it.code == 1506 -> {
                    Utils.startSmsListener(requireActivity())
                    smsDialog?.wrongOtp(it.message.orEmpty())
                }
                else -> AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Suppress("DEPRECATION")
    private inner class WebKitWebViewClient : WebViewClient() {

        /**
         * Fires for every page start, redirects included. onPageFinished hides the same progress
         * dialog.
         */
        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            try {
                AlifAlert.showProgressDialog(
                    true,
                    parentFragmentManager,
                    ProcessDialogType.SPINNING,
                    getString(R.string.loading_txt)
                )
            } catch (ex: Exception) {
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            try {
                AlifAlert.showProgressDialog(
                    false,
                    parentFragmentManager,
                    ProcessDialogType.SUCCESS
                )
            } catch (ex: Exception) {
            }
        }

        /**
         * Links to any other host, including a URL with no host, return false and open inside the
         * WebView itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            val uri: Uri = Uri.parse(url)
            // links to the offer host are not loaded in the WebView
            return if (uri.host == "provider.example") {
                true
            } else false
        }
    }

}
