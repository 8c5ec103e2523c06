/*
 * Hosts the Compose GooglePaySuccessPage in a fragment, themed with AlifTheme, whose callback
 * moves to the home destination through the global action. While the fragment is resumed, the
 * window stops fitting system windows so content can draw behind the bars. Fitting is restored on
 * stop and again on destroy.
 */
package tj.alif.mobi.card.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.screens.googlePaySuccessPage.GooglePaySuccessPage

class GooglePaySuccessPageContainer : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AlifTheme {
                    GooglePaySuccessPage({
                        Navigation.findNavController(requireView()).navigate(R.id.action_global_homeFragment)
                    })
                }
            }
        }
    }

    override fun onDestroy() {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }

    override fun onStop() {
        // Undoes the onResume change each time the fragment leaves the screen, so the next visible
        // screen lays out inside the system bars again.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onStop()
    }
}
