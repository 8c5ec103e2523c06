/*
 * Hosts BinCheckerAttachCardScreen inside a Hilt-injected fragment. It gives the screen a
 * fragment-scoped view model and adjusts the host's status bar on each start.
 */
package tj.alif.mobi.card.attachCard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class BinCheckerAttachCardFragment: Hilt_BinCheckerAttachCardFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The delegate is scoped to the fragment, so recompositions get the same view
                // model instance.
                val viewModel by viewModels<BinCheckerAttachCardVM>()
                AlifTheme {
                    BinCheckerAttachCardScreen(viewModel)
                }
            }
        }
    }

    override fun onStart() {
        (requireActivity() as? HomeActivity)?.statusBarVisibility(true, false)
        super.onStart()
    }
}
