/*
 * Hosts the Compose reset-PIN flow in a navigation fragment and maps the string events it emits to
 * navigation actions. The flow's backPress event and the system back button both go through
 * navigateBackState.
 */
package tj.alif.mobi.registration.resetPinTj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.ResetPinTjNavigation
import tj.alif.mobi.home.PinDialogFragment
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ResetPinTjFragment : Hilt_ResetPinTjFragment() {

    /**
     * Set in onViewCreated and kept so that onDestroy can remove it. It stays null if no view was
     * created.
     */
    private var backButtonCallback: OnBackPressedCallback? = null

    private fun navigateBackState() {
        // When Utils.isLoginFragment is set, no navigation happens. Instead a PinDialogFragment
        // flagged with setFromResetPin(true) is shown on the activity's fragment manager.
        if (Utils.isLoginFragment)
            PinDialogFragment().apply {
                setFromResetPin(true)
                show(requireActivity().supportFragmentManager, "PinDialogFragment")
            } else {
            Navigation.findNavController(requireView()).navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The phone argument is required, and its absence throws here. The otp argument may be
        // null and is only passed on with the success action.
        val phone = requireArguments().getString("phone")!!
        val otp = requireArguments().getString("otp")

        return ComposeView(requireActivity()).apply {
            setContent {
                AlifTheme {
                    // An event string that matches no branch is ignored. On success, the phone and
                    // otp are passed on to the next screen with isForgot set to true.
                    ResetPinTjNavigation(phone) { event ->
                        when (event) {
                            "success" -> goToScreenById(
                                R.id.action_resetPinTjToPinAndTouchFragment,
                                bundleOf("isForgot" to true, "phone" to phone, "otp" to otp)
                            )
                            "chat" -> goToScreenById(R.id.action_global_onlineChat)
                            "help" -> goToScreenById(R.id.action_global_helpFragment)
                            "backPress" -> navigateBackState()
                            "signOut" -> goToScreenById(R.id.action_global_registration)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backButtonCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackState()
            }
        }
        // The callback is bound to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed. It is enabled from the start and handles system back while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonCallback!!)
    }
}
