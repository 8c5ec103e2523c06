/*
 * Builds the suggestion form at run time by appending an EditText and a send Button to the
 * inflated layout's root. Send checks the text, disables itself, and posts a JSON body holding
 * providerName off the main thread. It is enabled again once the answer comes back. Only code 200
 * shows the provider_suggest_payment alert and dismisses the sheet.
 */
package tj.alif.mobi.providers.offerprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.BottomDialogOfferProviderBinding
import tj.alif.mobi.domain.data.providers.ProviderRepository

/**
 * Asks for the name of a provider the search did not find and sends it to the bank as a
 * suggestion (ProviderApi providers/suggest); it closes once the bank accepts it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OfferProviderBottomDialog : Hilt_OfferProviderBottomDialog() {
    /**
     * Hilt sets this field when the fragment is attached, before onCreateView runs.
     */
    @Inject
    lateinit var providerRepository: ProviderRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomDialogOfferProviderBinding.inflate(inflater, container, false)
        // The cast requires the layout's root to be a ViewGroup, because the new views are added
        // to it below.
        val root = binding.root as ViewGroup
        val name = EditText(requireContext()).apply { hint = getString(R.string.provider_name_of_payment) }
        val send = Button(requireContext()).apply { text = getString(R.string.send) }
        root.addView(name)
        root.addView(send)
        send.setOnClickListener {
            // Surrounding spaces are trimmed, so a name made only of spaces counts as empty and
            // shows error_empty on the field without sending anything.
            val text = name.text.toString().trim()
            if (text.isEmpty()) {
                name.error = getString(R.string.error_empty)
                return@setOnClickListener
            }
            // Keeping Send disabled blocks a second request while one is pending.
            send.isEnabled = false
            lifecycleScope.launch {
                val response = withContext(Dispatchers.IO) {
                    // runCatching turns any thrown error into a null response, which is then
                    // handled like a refused request.
                    runCatching { providerRepository.offerProviders(JSONObject().put("providerName", text)) }.getOrNull()
                }
                // Send is enabled again whatever the result, so the user can retry after a
                // failure.
                send.isEnabled = true
                if (response?.code == 200) {
                    AlifAlert.showAlert(requireContext(), message = getString(R.string.provider_suggest_payment))
                    dismiss()
                } else {
                    // Any answer other than 200 shows its message as the field's error. A null
                    // response, or a null message, falls back to the generic error string.
                    name.error = response?.message ?: getString(R.string.error)
                }
            }
        }
        return root
    }
}
