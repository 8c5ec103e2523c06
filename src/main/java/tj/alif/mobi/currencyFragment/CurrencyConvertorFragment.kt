/*
 * Hosts a Compose currency screen inside a Fragment, drawing edge-to-edge while it is shown.
 * onCreateView switches the window to draw behind the system bars and pads the Compose content by
 * their insets. The navigation graph starts at "currencyList", and its callback runs
 * transferMoney. transferMoney sets decor fitting back to true and navigates to the transfer
 * countries destination with the chosen category. onDestroy also sets decor fitting back to true.
 */
package tj.alif.mobi.currencyFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.currency_presentation.navigation.CurrencyNavigation
import tj.alif.mobi.R
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class CurrencyConvertorFragment : Hilt_CurrencyConvertorFragment() {
    fun transferMoney(uiTransferCategoryModel: UiTransferCategoryModel) {
        val bundle = bundleOf()
        bundle.putParcelable("transferCategory",uiTransferCategoryModel)
        // Runs before navigating, so the next screen is laid out inside the system bars instead of
        // staying edge-to-edge.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireView().findNavController().navigate(R.id.action_global_to_TransferCountriesFragment,bundle)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Content draws behind the system bars here, and the inset padding on the Box below keeps
        // the Compose tree clear of them.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        return ComposeView(requireActivity()).apply {
            // The composition is disposed with the view tree's lifecycle, so each onCreateView
            // builds a new one that does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AlifTheme {
                    Box(
                        modifier = Modifier
                            .windowInsetsPadding(WindowInsets.statusBars)
                            .windowInsetsPadding(WindowInsets.systemBars)
                            .windowInsetsPadding(WindowInsets.navigationBars),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The lambda passes the category chosen in the Compose flow to
                        // transferMoney.
                        CurrencyNavigation(
                            "currencyList",
                            { transferCategory ->
                                transferMoney(transferCategory)
                            },
                            )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Covers exits that do not go through transferMoney, such as going back, so later screens
        // do not keep edge-to-edge mode.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onDestroy()
    }
}
