/*
 * Hosts the upload-documents Compose flow in a Hilt-injected fragment. It reads an isFromCredit
 * flag from the fragment arguments and builds a ComposeView themed with AlifTheme. It passes the
 * flag, plus a callback that navigates to the global home destination, to
 * UploadDocsNavigationGraph.
 */
package tj.alif.mobi.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.navigation.UploadDocsNavigationGraph

@AndroidEntryPoint(Fragment::class)
class UploadDocsFragment : Hilt_UploadDocsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Yields false when the key is absent, but null when the fragment has no arguments at all.
        val bundleData = arguments?.getBoolean("isFromCredit", false)
        return ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the view's lifecycle, so it is torn down with
            // the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AlifTheme {
                    UploadDocsNavigationGraph(
                        isFromCredit = bundleData!!, navigateToHome = {
                            goToScreenById(R.id.action_global_homeFragment)
                        }
                    )
                }
            }
        }
    }
}
