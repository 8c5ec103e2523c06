/*
 * Shows the receipt for one history entry. The fragment reads a HistoryPayload from its arguments
 * and builds a ComposeView themed with AlifTheme. It passes the payload and a back callback to
 * ReceiptHistoryScreen.
 */
package tj.alif.mobi.feature.history.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class HistoryReceiptFragment : Hilt_HistoryReceiptFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The payload must be stored under the "historyDetails" key. If the arguments or that
        // entry are missing, !! throws while the view is being created.
        val args = arguments?.getParcelable<HistoryPayload>("historyDetails")!!

        val view = ComposeView(requireActivity())
        // The composition stays alive until the view tree's lifecycle is destroyed, so it follows
        // the fragment's view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AlifTheme {
                // The back callback pops one entry from the back stack of the NavController found
                // from this ComposeView.
                ReceiptHistoryScreen(
                    historyPayload = args,
                    navigateBack = { view.findNavController().navigateUp() })
            }
        }
        return view
    }

}
