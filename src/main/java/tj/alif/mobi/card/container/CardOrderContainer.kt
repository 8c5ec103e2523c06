/*
 * Hosts a Compose order flow inside a Hilt-injected fragment. It reads the start screen name and
 * an optional `VisaOrder` from the fragment arguments and passes them to `OrderNavigationScreen`.
 * Each `CardOrderIntent` the flow emits comes back through `navigateDispatcher`, which turns it
 * into a navigation-graph action or a step up.
 */
package tj.alif.mobi.card.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigationScreen
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

@AndroidEntryPoint(Fragment::class)
class CardOrderContainer : Hilt_CardOrderContainer() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself, so it is disposed when the view is destroyed and rebuilt on the next
            // `onCreateView`.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // `requireArguments` throws if the fragment was created without arguments. If
                    // the "startDestination" key is absent, the flow starts at the onboarding
                    // screen.
                    val startDestinationName =
                        requireArguments().getString(
                            "startDestination",
                            OrderNavigation.ONBOARDING_SCREEN.name
                        )
                    // "orderInfo" is null when it was not supplied.
                    OrderNavigationScreen(
                        startDestinationName,
                        requireArguments().getParcelable<VisaOrder>("orderInfo"),
                        { navigateDispatcher(it) }
                    )
                }
            }
        }
    }

    // Maps order-flow intents to navigation actions
    private fun navigateDispatcher(intent: CardOrderIntent) {
        // The receipt, map and web screens receive the intent's bundle as arguments, while home
        // gets none. Back pops the stack instead of using an action id.
        when (intent) {
            is CardOrderIntent.NavigateToHome -> goToScreenById(R.id.action_global_homeFragment)
            is CardOrderIntent.NavigateReceiptFragment -> goToScreenById(
                R.id.action_visaOrderInfoFragment_to_receiptFragment,
                intent.bundle
            )
            is CardOrderIntent.NavigateVisaOrderMapFragment -> goToScreenById(
                R.id.action_visaOrderInfoFragment_to_visaOrderMapFragment,
                intent.bundle
            )
            is CardOrderIntent.NavigateWebKitFragment -> goToScreenById(
                R.id.action_visaOrderContainer_to_webKitFragment,
                intent.bundle
            )
            is CardOrderIntent.NavigateBack -> findNavController().navigateUp()
        }
    }

    companion object
}
