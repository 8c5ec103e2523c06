/*
 * Hosts the Jivo chat screen: it picks the chat channel by country, sets the contact details the
 * chat sends, then swaps a JivoChatFragment into its container. Signed-in users first get their
 * profile through JivoChatViewModel's state flow, with a progress dialog and error alert. Without
 * a stored token a guest profile is used at once.
 */
package tj.alif.mobi.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.support.builders.ContactInfo
import com.fensanix.sdk.ui.chat.JivoChatFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.databinding.JivoChatFragmentBinding

@AndroidEntryPoint(Fragment::class)
class JivoChatContainerFragment : Hilt_JivoChatContainerFragment(R.layout.jivo_chat_fragment) {

    /**
     * Created lazily and returned from onCreateView, so this one binding backs the fragment's
     * view.
     */
    private val binding by lazy {
        JivoChatFragmentBinding.inflate(layoutInflater)
    }

    private val defaultPrefs by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }

    private val viewModel: JivoChatViewModel by viewModels()

    /**
     * Sets the contact record and then schedules the chat fragment; runs for each collected
     * Success value, or once for guests.
     */
    private fun initChat(profileResp: ProfilePayload?) {
        // A null or empty name falls back to the unidentified string, so firstName null and
        // lastName "X" give "<unidentified> X".
        val name = if (profileResp?.firstName.isNullOrEmpty()) {
            getString(R.string.menu_unidentified)
        } else {
            profileResp?.firstName
        }
        val lastName = if (profileResp?.lastName.isNullOrEmpty()) {
            getString(R.string.menu_unidentified)
        } else {
            profileResp?.lastName
        }
        val email = profileResp?.email

        // Limit profile ids 1 and 4 map to the first label, 2 and 5 to the second; any other id,
        // or a null profile, gets the third.
        val status = when (profileResp?.limitsProfileId) {
            1, 4 -> "Идентифицированный"
            2, 5 -> "Онлайн идентифицированный"
            else -> "Неидентифицированный"
        }


        Jivo.setContactInfo(
            ContactInfo.Builder()
                .setName("$name $lastName")
                .setEmail(email.orEmpty())
                .setPhone(defaultPrefs.walletNumber.toString())
                .setDescription("Статус кошелька : $status \nВерсия кошелька : 3.12.2 3859 Android")
                .build()
        )
        try {
            // Posting defers the transaction to the view's message queue so it runs after the
            // current setup; replace drops any chat fragment already in the container.
            binding.fcvJivo.post {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fcvJivo, JivoChatFragment())
                    .commit()
            }
        } catch (e: Exception) {
        }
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

        try {

            // Uzbekistan has its own chat channel
            Jivo.changeChannelId(if (SettingsHelper.countryCode == CountryCode.UZ.name)
                "JIVO_CHANNEL_ID_UZ" else
                "JIVO_CHANNEL_ID"
            )

        // A non-empty stored token marks a signed-in user; the StateFlow replays its latest value,
        // so collecting after getProfile misses nothing.
        if (defaultPrefs.authToken != "") {
                viewModel.getProfile()
                viewModel.profileState.onEach {
                    // Gets true only for Loading; the flow starts in Loading, so the first
                    // collected value requests the dialog.
                    AlifAlert.showProgressDialog(
                        it is Resource.Loading,
                        childFragmentManager
                    )
                    if (it is Resource.Error) {
                        AlifAlert.showAlert(requireContext(), message = it.message ?: "")
                    } else if (it is Resource.Success) {
                        initChat(profileResp = it.model)
                    }
                }.launchIn(
                    viewLifecycleOwner.lifecycleScope
                )
            } else {
                // Guests skip the profile request; this placeholder goes through the same name and
                // status fallbacks in initChat.
                initChat(
                    ProfilePayload(
                        0,
                        "",
                        "",
                        "guest",
                        "guest",
                        "",
                        false,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        false
                    )
                )
            }


        } catch (e: Exception) {
            // Any failure in channel selection or chat setup is logged and the screen is left via
            // navigateUp.
            e.printStackTrace()
            Navigation.findNavController(view).navigateUp()
        }
    }

}
