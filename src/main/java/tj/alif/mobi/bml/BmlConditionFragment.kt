/*
 * Hosts the BML conditions Compose screen inside a Hilt-injected fragment and turns the screen's
 * callbacks into navigation. The screen gets the view model and two lambdas: one passes a bundle
 * on to the payment result destination, and the other opens the terms page in the web view
 * destination.
 */
package tj.alif.mobi.bml

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.bml.presentation.bml.ConditionRoute
import tj.alif.mobi.bml.presentation.bml.ConditionViewModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class BmlConditionFragment: Hilt_BmlConditionFragment() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: ConditionViewModel by viewModels()

    private fun navigationHandler(bundle: Bundle) {
        findNavController().navigateSafe(R.id.action_bmlCondition_to_paymentResultFragment, bundle)
    }

    private fun openAgreements() {
        // The terms address is passed under the key url.
        val bundle = bundleOf("url" to "https://terms.example/ru/bml-terms/actual")
        findNavController().navigateSafe(R.id.action_global_to_webKitFragment, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned instead of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                AlifTheme {
                    ConditionRoute.MainScreen(viewModel, { navigationHandler(it) }, { openAgreements() })
                }
            }
        }
    }
}
