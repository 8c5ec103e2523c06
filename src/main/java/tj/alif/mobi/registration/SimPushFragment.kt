/*
 * Hosts a Compose SIM-push wait screen inside a Hilt-injected fragment and turns the view model's
 * results into navigation. The screen reads phone, correlationId and action from the arguments and
 * sends one event through viewModel::eventDispatcher when it first appears. While the fragment is
 * resumed, it collects screenState: the three success outcomes open the PIN screen with the phone
 * and an optional flag, and a failed callback sends a fragment result and goes back. The
 * handledState field keeps one state object from being acted on twice across pause and resume.
 */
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

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle

@AndroidEntryPoint(Fragment::class)
class SimPushFragment : Hilt_SimPushFragment() {
    private val viewModel: SimPushViewModel by viewModels()
    /**
     * Written during composition and read when a state is handled, so it stays empty until the
     * first composition has run.
     */
    private var phoneNumber: String = ""
    /**
     * Holds the running state collection; it exists only between onResume and onPause.
     */
    private var stateJob: Job? = null
    /**
     * Compared by identity, not equality, so a re-collected flow that emits the same object again
     * after a resume does not repeat the navigation.
     */
    private var handledState: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, for example while
            // the fragment waits on the back stack, instead of when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // Missing arguments become empty strings, and a missing action falls back to
                    // "otp", which selects the sign-in status check.
                    phoneNumber = arguments?.getString("phone", "") ?: ""
                    val correlationId = arguments?.getString("correlationId", "") ?: ""
                    val action = arguments?.getString("action", "otp") ?: "otp"
                    SimPushScreen(
                        phoneNumber,
                        correlationId,
                        action,
                        viewModel::eventDispatcher,
                        {
                            // The back arrow pops the activity's fragment manager directly instead
                            // of the nav controller, and does nothing once the fragment has no
                            // activity.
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
        // Collecting only while resumed means navigation is never attempted while the fragment is
        // in the background.
        observeState()
    }

    override fun onPause() {
        stateJob?.cancel()
        stateJob = null
        super.onPause()
    }

    private fun observeState() {
        // Cancels any leftover collector so that no more than one ever runs.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            viewModel.screenState.collectLatest { state ->
                if (state === handledState) return@collectLatest
                handledState = state
                // A new bundle is built for each state, and the phone is always included.
                val bundle = bundleOf()
                bundle.putString("phone", phoneNumber)

                // Success, Sign_Up and Reset_Pin all go to the same destination and differ only in
                // the flag: none, isSignUp or isResetPin. Any other state is ignored and leaves
                // the user waiting.
                when (state.checkStatus) {
                    SimPushCallBackState.Success -> {
                        Navigation.findNavController(requireView()).navigate(
                            R.id.action_simPushFragment_to_PinAndTouchIDFragment,
                            bundle
                        )
                    }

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
                        // Reports under "ResultCode" that SIM push was not requested and came from
                        // this screen, then returns to the previous destination.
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

/**
 * Shows the SIM-push wait screen. On entry it dispatches one status check (the reset request for
 * the PIN reset), and a local 60-second countdown runs alongside it.
 */
@Composable
internal fun SimPushScreen(
    phone: String,
    id: String,
    action: String,
    dispatcher: (SimPushEvent) -> Unit,
    navigationBack: (() -> Unit)
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarWithOutTitle {
                navigationBack()
            }
        },
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background
    ) { paddingValues ->
        var timeLeft by remember { mutableIntStateOf(60) }

        // Runs on first composition and again only if action changes. "otp" dispatches the
        // sign-in CheckStatus with id and phone; any other action (the PIN reset's "resetPin")
        // dispatches the reset with id.
        LaunchedEffect(action) {
            when (action) {
                "otp" -> dispatcher(SimPushEvent.CheckStatus(id, phone))
                else -> dispatcher(SimPushEvent.ResetSimPush(id))
            }
        }

        // The effect is keyed on timeLeft, so each decrement cancels this coroutine and starts a
        // new one. In effect there is one tick per launch: 60, then 59 after a second, down to 0,
        // where the loop no longer runs. The countdown only feeds the label and never stops or
        // retries the check.
        LaunchedEffect(key1 = timeLeft) {
            while (timeLeft > 0) {
                delay(1000L)
                timeLeft--
            }
        }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This heading is a fixed literal, while the two texts below come from string
            // resources.
            Text(
                text = "Вход в приложение",
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.mtc_simPush_label),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The remaining seconds are passed as the format argument, so this line recomposes
            // every second until it shows 0.
            Text(
                text = stringResource(id = R.string.mtc_please_wait, timeLeft.toString()),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body4
            )
        }
    }
}
