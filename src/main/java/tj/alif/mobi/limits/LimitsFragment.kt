/*
 * Hosts the limits screen as Compose content inside a fragment. onCreateView builds a ComposeView
 * that draws LimitsScreen in AlifTheme. The screen gets the fragment's view model and two
 * callbacks. One hands back presses to the activity's dispatcher, and the other navigates to the
 * identification destination.
 */
package tj.alif.mobi.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screens.LimitsScreen
import tj.alif.mobi.presentation.viewmodel.LimitsViewModel

@AndroidEntryPoint(Fragment::class)
class LimitsFragment : Hilt_LimitsFragment() {
    private val viewModel: LimitsViewModel by viewModels()
    private var hide = false


    fun setGone(){
        hide = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireActivity()).apply {
            // Frees the composition when the view lifecycle is destroyed, so it does not outlive
            // the fragment's view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        view.setContent {
            AlifTheme {
                LimitsScreen(
                    viewModel,
                    { activity?.onBackPressedDispatcher?.onBackPressed() },
                    {
                        // Resolves the nav controller from the ComposeView, which only succeeds
                        // once the view is attached inside a navigation host.
                        view.findNavController()
                            .navigateSafe(R.id.action_limitsFragment_to_identificationFragment)
                    },
                )
            }
        }
        return view
    }
}
