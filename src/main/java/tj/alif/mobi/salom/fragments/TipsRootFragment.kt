/*
 * Hosts a Compose flow inside a fragment and connects its navigation to the fragment navigation
 * graph. onCreateView returns a ComposeView whose content applies the theme, sends one tracking
 * event, and runs SalomNavigation from the cash loan main screen. The navigation callback turns a
 * back intent into navigateUp, turns the success intent into a move to the tips success screen,
 * and ignores every other intent. onStart sets the status bar visibility on the HomeActivity host
 * before the normal start.
 */
package tj.alif.mobi.salom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.salom.data.enums.SalomScreens
import tj.alif.mobi.salom.navigation.SalomNavigation
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

@AndroidEntryPoint(Fragment::class)
class TipsRootFragment : Hilt_TipsRootFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built with the activity as context instead of the inflater, and no XML layout is
        // involved.
        return ComposeView(requireActivity()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it survives detach and reattach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AlifTheme {
                    // Sent once when this content enters composition, not on recomposition.
                    LaunchedEffect(Unit) {
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CASH_LOAN)
                    }
                    // Intents other than the two handled below fall to an empty else branch and
                    // have no effect here.
                    SalomNavigation(startDestination = SalomScreens.CASH_LOAN_MAIN_SCREEN.name) { navigation ->
                        when (navigation) {
                            SalomNavigationIntent.NavigateBackFragment -> {
                                // Pops this fragment from the fragment back stack, leaving the
                                // Compose flow entirely.
                                findNavController().navigateUp()
                            }

                            SalomNavigationIntent.NavigateFromTipsRootToTipsSuccessFragment -> {
                                findNavController().navigate(
                                    R.id.action_global_to_tipsSuccessFragment
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a HomeActivity host and throws ClassCastException otherwise; the status bar is set
     * before super.onStart runs, on each start.
     */
    override fun onStart() {
        (requireActivity() as HomeActivity).statusBarVisibility(true, false)
        super.onStart()
    }
}
