/*
 * Hosts a Compose screen inside a Fragment. onCreateView returns a ComposeView whose content is
 * MyQrRoute.MainScreen, themed by AlifTheme and fed by this fragment's ShowQrViewModel. The
 * screen's back and add-card actions are routed to the fragment's NavController.
 */
package tj.alif.mobi.showqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.presentation.showqr.MyQrRoute
import tj.alif.mobi.showqr.presentation.viewmodel.ShowQrViewModel

/**
 * The personal QR page of ShowQrMainFragment's pager: the chosen card's code from MyQrRoute.
 */
@AndroidEntryPoint(Fragment::class)
class MyQrUzFragment : Hilt_MyQrUzFragment() {

    /**
     * The model is scoped to this fragment, so it outlives recompositions and configuration
     * changes for as long as the fragment stays.
     */
    private val showQrViewModel: ShowQrViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The content is set once per created view, so a recreated view composes the screen again
        // with the same ViewModel.
        setContent {
            AlifTheme {
                // The handlers look up the NavController only when they are invoked, not while
                // composing.
                MyQrRoute.MainScreen(
                    viewModel = showQrViewModel,
                    navigateUpHandler = { findNavController().navigateUp() },
                    addCardClickHandler = { findNavController().navigateSafe(R.id.action_global_addCardFragment) },
                )
            }
        }
    }
}
