/*
 * Hosts the cashback feature as a Compose screen inside the fragment navigation graph. It reads a
 * start route and an id from the fragment arguments, passes them to CashBackNavigation, and turns
 * that graph's back and map callbacks into fragment navigation actions. On each start it sets the
 * window to pan for the soft keyboard.
 */
package tj.alif.mobi.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.presentation.navigation.CashBackDestination
import tj.alif.mobi.feature.tj.cashbacks.presentation.navigation.CashBackNavigation
import tj.alif.mobi.maps.presentation.utils.MapsType

@AndroidEntryPoint(Fragment::class)
class NewCashBackFragment : Hilt_NewCashBackFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                AlifTheme {
                    // With no arguments or missing keys, the start route falls back to the main
                    // cashback route and id to an empty string. Back always navigates to the QR
                    // scanner rather than popping the stack. Opening the map wraps the categories
                    // and locations in a MapsArg of the cashback maps type under the key mapsArgs.
                    CashBackNavigation(
                        startDest = arguments?.getString("startDest")
                            ?: CashBackDestination.CashBackMain.route,
                        id = arguments?.getString("id").orEmpty(),
                        onBack = { goToScreenById(R.id.acttion_global_to_QrScannerFragment) },
                        openMapKit = { categories, locations ->
                            val args = MapsArg(
                                MapsType.CASHBACK.type,
                                categories,
                                locations
                            )
                            goToScreenById(R.id.action_to_MapkitFragment, bundleOf("mapsArgs" to args))
                        },
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
