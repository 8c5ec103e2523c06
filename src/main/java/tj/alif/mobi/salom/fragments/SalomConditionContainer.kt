/*
 * Hosts the Salom conditions flow, which is built in Compose, inside a Fragment so that it can sit
 * in the app's fragment navigation graph. The returned ComposeView starts SalomNavigation at the
 * conditions screen. Navigation intents sent up from the composables are turned into
 * fragment-level navigation actions here.
 */
package tj.alif.mobi.salom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.data.enums.SalomScreens
import tj.alif.mobi.salom.navigation.SalomNavigation
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

@AndroidEntryPoint(Fragment::class)
class SalomConditionContainer : Hilt_SalomConditionContainer() {

    /**
     * Builds the view in code and inflates no layout, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // A bare ComposeView is the whole fragment view, and setContent gives it its Compose tree.
        return ComposeView(context).apply {
            setContent {
                AlifTheme {
                    // The dispatcher lambda is the only path from Compose screens back to fragment
                    // navigation. Each handled intent maps to one navigation action id.
                    SalomNavigation(
                        startDestination = SalomScreens.SALOM_CONDIITONS.name,
                        navigationDispatcher = { intent ->
                            when (intent) {
                                is SalomNavigationIntent.NavigateToHelpFragment -> {
                                    goToScreenById(action = R.id.action_selectConditionToHelpFragment)
                                }
                                is SalomNavigationIntent.NavigateSuccessPageFragment -> {
                                    // The intent's bundle goes on unchanged as the arguments of
                                    // the payment result destination.
                                    goToScreenById(action = R.id.action_salomConditionContainer_to_paymentResultFragment, bundle = intent.bundle)
                                }
                            }

                        }
                    )
                }
            }
        }
    }
}
