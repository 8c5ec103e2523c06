/*
 * Shows the Compose identification Navigation graph inside a fragment. It turns the graph's
 * InstallmentNavigationState callbacks into fragment navigation to chat, to home, or to the map
 * screen for service points. onStart makes HomeActivity's status bar visible again whenever the
 * fragment starts.
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.navigation.Navigation

class ComposeIdentificationFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach, so a view rebuilt from the back stack gets a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    Navigation(
                        callback = {
                            when (it) {
                                is InstallmentNavigationState.NavigateToChat -> {
                                    goToScreenById(R.id.action_global_onlineChat)
                                }

                                is InstallmentNavigationState.NavigateToHome -> {
                                    goToScreenById(R.id.action_global_homeFragment)
                                }

                                is InstallmentNavigationState.NavigateToMap -> {
                                    // The map destination receives a MapsArg of SERVICE_POINTS
                                    // type under the key "mapsArgs", and it has to read that same
                                    // key.
                                    goToScreenById(
                                        R.id.action_to_MapkitFragment,
                                        bundleOf(
                                            "mapsArgs" to MapsArg(
                                                MapsType.SERVICE_POINTS.type,
                                            )
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onStart() {
        (requireActivity() as HomeActivity).statusBarVisibility(isInvisible = false)
        super.onStart()
    }
}
