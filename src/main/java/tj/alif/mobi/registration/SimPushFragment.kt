package tj.alif.mobi.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class SimPushFragment : Hilt_SimPushFragment() {
    private val viewModel: SimPushViewModel by viewModels()
    private var phoneNumber: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Composition is disposed with the view tree lifecycle, so it follows the fragment's
            // view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // A missing "phone" becomes an empty string, and observeState later forwards
                    // whatever this field holds.
                    phoneNumber = arguments?.getString("phone", "") ?: ""
                    val correlationId = arguments?.getString("correlationId", "") ?: ""
                    // An absent "action" falls back to "otp".
                    val action = arguments?.getString("action", "otp") ?: "otp"
                    SimPushScreen(
                        phoneNumber,
                        correlationId,
                        action,
                        viewModel::eventDispatcher,
                        {
                            // Closing pops the activity's fragment back stack, and does nothing
                            // once the fragment is detached from its activity.
                            activity?.let {
                                it.supportFragmentManager.apply {
                                    popBackStack()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        observeState()
    }

    private fun observeState() {
        lifecycleScope.launch {
            // collectLatest cancels handling of a previous state as soon as a newer one arrives.
            viewModel.screenState.collectLatest { state ->
                val bundle = bundleOf()
                // Every destination below receives the phone number captured during composition.
                bundle.putString("phone", phoneNumber)

                when (state.checkStatus) {
                    SimPushCallBackState.Success -> {
                        Navigation.findNavController(requireView()).navigate(
                            R.id.action_simPushFragment_to_PinAndTouchIDFragment,
                            bundle
                        )
                    }

                    // Sign_Up and Reset_Pin reach the same destination as Success, differing only
                    // by one extra boolean flag.
                    SimPushCallBackState.Sign_Up -> {
                        bundle.putBoolean("isSignUp", true)
                        Navigation.findNavController(requireView()).navigate(
                            R.id.action_simPushFragment_to_PinAndTouchIDFragment,
                            bundle
                        )
                    }

                    SimPushCallBackState.Reset_Pin -> {
                        bundle.putBoolean("isResetPin", true)
                        Navigation.findNavController(requireView()).navigate(
                            R.id.action_simPushFragment_to_PinAndTouchIDFragment,
                            bundle
                        )
                    }

                    SimPushCallBackState.SimPushCallbackFailed -> {
                        // The previous screen receives "ResultCode" with isSimPushRequested false
                        // and fromSimPush true before this screen navigates up.
                        setFragmentResult(
                            "ResultCode", bundleOf(
                                "isSimPushRequested" to false,
                                "fromSimPush" to true
                            )
                        )
                        requireView().findNavController().navigateUp()
                    }

                    else -> {
                        // No action needed
                    }
                }
            }
        }
    }

    companion object {
    }
}
