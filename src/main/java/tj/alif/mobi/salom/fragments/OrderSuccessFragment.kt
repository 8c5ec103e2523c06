/*
 * Embeds a Compose navigation graph in a fragment, opening it on the order-success screen. The
 * fragment keeps only the NavigateHomeFragment intent and sends it to its own navigation
 * controller; it ignores every other intent. onCreateView builds the ComposeView from the host
 * activity, wraps the content in AlifTheme and returns that view as the fragment's root.
 */
package tj.alif.mobi.salom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.data.enums.SalomScreens
import tj.alif.mobi.salom.navigation.SalomNavigation
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

@AndroidEntryPoint(Fragment::class)
class OrderSuccessFragment : Hilt_OrderSuccessFragment() {
    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireActivity()).apply {
            // Disposes the composition when the lifecycle owner of the view tree it is attached to
            // is destroyed, not when the view is merely detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AlifTheme {
                    SalomNavigation(
                        startDestination = SalomScreens.ORDER_SUCCESS.name,
                        navigationDispatcher = { intent ->
                            if (intent == SalomNavigationIntent.NavigateHomeFragment) {
                                findNavController().navigate(
                                    R.id.action_global_homeFragment
                                )
                            }
                        }
                    )
                }
            }
        }
        return composeView!!
    }
}
