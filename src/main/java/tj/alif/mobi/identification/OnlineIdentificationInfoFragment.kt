/*
 * Shows the online identification info screen: a spinner appears, UI texts come from the view
 * model and fill the views from fixed positions in a body list, and then the current
 * identification status is requested. The status sets the banner's icon, background and text and
 * whether the identification button shows. A success or a 404 status also runs a profile check,
 * which can hide the button or close the screen. The button opens the document upload screen with
 * a "docsFor" argument.
 */
package tj.alif.mobi.identification

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.databinding.FragmentOnlineIdentificationInfoBinding
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class OnlineIdentificationInfoFragment : Hilt_OnlineIdentificationInfoFragment() {
    /**
     * Created on first access and then reused, so onCreateView returns the same root each time it
     * runs.
     */
    private val binding: FragmentOnlineIdentificationInfoBinding by lazy {
        FragmentOnlineIdentificationInfoBinding.inflate(layoutInflater)
    }

    private val viewModel: OnlineIdentificationInfoViewModel by viewModels()

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    /**
     * Called from onViewCreated, and every observer here is bound to viewLifecycleOwner.
     */
    fun initDataBinding() = with(binding) {

        ViewCompat.setElevation(toolbar, 8.0f)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The spinner is closed on a failed response, on a null in the chain below, or when the
        // status response arrives.
        AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SPINNING)
        viewModel.getUiData().observe(viewLifecycleOwner) {
            // Any code other than 200 or a null payload counts as failure, and the alert shows the
            // server message, or an empty string if it is null.
            if (it?.code != 200 || it?.payload == null) {
                AlifAlert.showProgressDialog(false)
                AlifAlert.showAlert(requireContext(), "", it?.message.orEmpty())
                return@observe
            }

            // Only the first remote identification entry is read. Its bodies are read by position:
            // 0 is the title, 1 and 2 are the limit rows, 3 and 4 build the description, 5 is the
            // button label, 6 is the pending text and 7 is the success text. A null ui, entry list
            // or bodies makes this chain yield null, so the elvis branch closes the spinner.
            it?.payload?.ui?.let { ui ->
                ui.remoteIdentification?.let { portfolio ->
                    portfolio.getOrNull(0)?.bodies?.let { bodyData ->
                        titleText.text = bodyData.getOrNull(0)?.description
                        limitText1.text = bodyData.getOrNull(1)?.text
                        limitAmount1.text = bodyData.getOrNull(1)?.description
                        limitText2.text = bodyData.getOrNull(2)?.text
                        limitAmount2.text = bodyData.getOrNull(2)?.description

                        // Builds description 3, then two newlines, then text 4 in red, then a
                        // space and description 4. For example "A", "B" and "C" give "A\n\nB C"
                        // with only B red.
                        val sb = SpannableStringBuilder()
                        val red = bodyData.getOrNull(4)?.text.orEmpty()
                        val spannable = SpannableString(red)
                        // The span covers the whole of text 4, and an empty text gives a
                        // zero-length span.
                        spannable.setSpan(ForegroundColorSpan(Color.RED), 0, red.length, 0)
                        sb.append((bodyData.getOrNull(3)?.description.orEmpty()) + "\n\n").append(spannable)
                            .append(" " + bodyData.getOrNull(
                                4)?.description.orEmpty())
                        descriptionText1.setText(sb, TextView.BufferType.SPANNABLE)

                        btnOnlineIdentification.text = bodyData.getOrNull(5)?.text

                        // The status is requested only after the bodies are known, because the
                        // pending and success banners take their text from them.
                        checkIdentificationStatus(bodyData)
                    }
                }
            } ?: AlifAlert.showProgressDialog(false)
        }

        // "onlineIdentification" is the same key that the 404 branch passes to deleteTempImage.
        btnOnlineIdentification.setOnClickListener {
            val bundle = Bundle().apply {
                putString("docsFor", "onlineIdentification")
            }
            Navigation.findNavController(it).navigate(R.id.action_onlineIdentificationInfoFragment_to_sendIdentificationDocsFragment, bundle)
        }
    }

    /**
     * A limitsProfileId of 2 hides the button and shows the banner. A value of 1 or 4 hides the
     * button, goes back and alerts. Any other value shows the button and hides the banner.
     * Responses other than 200 change nothing.
     */
    private fun checkProfileIdentificationStatus() {
        viewModel.getProfile().observe(viewLifecycleOwner) {
            if (it.code == 200) {
                val notFullyIdentified = it.payload?.limitsProfileId == 2
                val identified = (it.payload?.limitsProfileId == 1) || (it.payload?.limitsProfileId == 4)
                binding.btnOnlineIdentification.isGone = identified || notFullyIdentified
                binding.idenDescParent.isVisible = notFullyIdentified

                if(identified) {
                    requireActivity().onBackPressed()
                    AlifAlert.showAlert(requireContext(), "", requireContext().getString(R.string.you_are_identified))
                }
            }
        }
    }

    /**
     * Maps the status payload onto the banner and the button. Each branch sets visibility itself,
     * so the last response decides the layout.
     */
    private fun checkIdentificationStatus(bodyData: List<UiBodyModel?>) {
        viewModel.checkIdentificationStatus().observe(viewLifecycleOwner) { model ->
            AlifAlert.showProgressDialog(false)
            if (model.code == 200) {
                when (model.payload?.status) {
                    "Success" -> {
                        binding.idenDescParent.isVisible = true
                        binding.idenDescIcon.setImageResource(R.drawable.ic_check_green)
                        binding.idenDescParent.setBackgroundResource(R.drawable.ident_status_description_bg_2)
                        binding.idenDesc.text = bodyData.getOrNull(7)?.text
                        binding.btnOnlineIdentification.isVisible = false
                        // A successful status still checks the profile, which may close the screen
                        // if the limits show the user as identified.
                        checkProfileIdentificationStatus()
                    }
                    "Rejected" -> {
                        binding.idenDescParent.isVisible = true
                        binding.idenDescParent.setBackgroundResource(R.drawable.ident_status_description_bg_3)
                        binding.idenDescIcon.setImageResource(R.drawable.ic_rejected)
                        // A rejected status shows the server comment and brings the button back so
                        // documents can be sent again.
                        binding.idenDesc.text = model.payload!!.comment
                        binding.btnOnlineIdentification.isVisible = true
                    }
                    "Pending" -> {
                        binding.idenDescParent.isVisible = true
                        binding.idenDescIcon.setImageResource(R.drawable.ic_clock_yellow)
                        binding.idenDescParent.setBackgroundResource(R.drawable.ident_status_description_bg_1)
                        binding.idenDesc.text = bodyData.getOrNull(6)?.text
                        binding.btnOnlineIdentification.isVisible = false
                    }
                    "Incomplete" -> {
                        // An incomplete status hides the banner and offers the button.
                        binding.idenDescParent.isVisible = false
                        binding.btnOnlineIdentification.isVisible = true
                    }
                    else ->
                        AlifAlert.showAlert(requireContext(), "", model.message)
                }

            } else if (model.code == 404) {
                binding.idenDescParent.isVisible = false

                // A 404 hides the banner, deletes this flow's temporary image and checks the
                // profile.
                viewModel.deleteTempImage("onlineIdentification")
                checkProfileIdentificationStatus()
            } else {
                // Any other code only shows the message and leaves the views as they are.
                AlifAlert.showAlert(requireContext(), message = model.message)
            }
        }
    }

}
