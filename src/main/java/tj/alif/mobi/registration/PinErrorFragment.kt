/*
 * Handles a blocked PIN by resetting it through SMS. Reset calls sendSms, which asks the view
 * model for a code and opens an SMS dialog on 200 or 201. The dialog's confirm action goes to
 * checkSms, and its resend action goes back to sendSms. A code accepted with 200 closes the dialog
 * and opens the PIN screen. Each request shows a progress dialog and hides it when its LiveData
 * answers.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.databinding.FragmentPinErrorBinding

/**
 * Shown when sign-in answers that the PIN can no longer be entered. Reset sends an SMS code to the
 * wallet number; once the code is accepted the user sets a new PIN.
 */
@AndroidEntryPoint(Fragment::class)
class PinErrorFragment : Hilt_PinErrorFragment() {

    @Inject
    lateinit var defaultPrefs: SharedPreferences

    private val binding by lazy { FragmentPinErrorBinding.inflate(layoutInflater) }

    private val viewModel: PinErrorViewModel by viewModels()

    private var smsDialog: SMSCodeDialogFragment? = null

    /**
     * Resolved once, on first use. It takes the phone argument when one is given, otherwise the
     * saved wallet number, otherwise an empty string.
     */
    private val phone: String by lazy {
        arguments?.getString("phone") ?: defaultPrefs.walletNumber.orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getString(R.string.reset_pin_err_message)
        // Each tap starts a new request, with its own progress dialog and observer.
        binding.reset.setOnClickListener { sendSms() }
    }

    private fun sendSms() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Each call observes a new LiveData, so every resend from the dialog adds another observer
        // tied to the view's lifecycle.
        viewModel.sendSmsAgain(phone, requireContext()).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            // Both 200 and 201 count as the code having been sent; any other code shows the
            // server's message in an alert.
            if (it.code == 200 || it.code == 201) {
                // After a resend the first dialog is still added, so no second dialog is created
                // or shown.
                if (smsDialog?.isAdded != true) {
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        title = getString(R.string.sms_code, phone),
                        isAutoDetect = true,
                        confirm = { otp -> checkSms(otp) },
                        resend = { sendSms() }
                    )
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

    private fun checkSms(otp: String) {
        // The body names the reset action and ties the code to the phone and to this device's
        // pseudo-unique ID.
        val params = JSONObject()
        params.put("action", "reset")
        params.put("phone", phone)
        params.put("otp", otp)
        params.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(requireContext()))
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.smsSendCheck(params).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            // Only 200 accepts the code here, whereas sendSms also accepts 201.
            if (it.code == 200) {
                smsDialog?.dismiss()
                // The PIN screen receives isForgot set to true, the same phone and the otp that
                // was just accepted.
                goToScreenById(
                    R.id.pinAndTouchIDFragment,
                    bundleOf("isForgot" to true, "phone" to phone, "otp" to otp)
                )
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }
}
