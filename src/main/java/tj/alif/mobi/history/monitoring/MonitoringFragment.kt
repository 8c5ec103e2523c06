package tj.alif.mobi.history.monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.PaidMonitoringScreen

/**
 * The card monitoring reached from the older history list's "Monitoring" link (action_global_to_monitoringFragment):
 * the user's cards, each with its monitoring switch (PaidMonitoringScreen); back returns to the history.
 */
@AndroidEntryPoint(Fragment::class)
class MonitoringFragment : Hilt_MonitoringFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // the screen only goes back (navigateUp), which returns to the history in this fragment's graph
            val navigator = object : DestinationsNavigator by EmptyDestinationsNavigator {
                override fun navigateUp() = findNavController().navigateUp()
            }
            view.setContent {
                AlifTheme {
                    PaidMonitoringScreen(navigator = navigator)
                }
            }
        }
}
