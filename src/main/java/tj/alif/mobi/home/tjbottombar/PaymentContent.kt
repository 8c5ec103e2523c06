package tj.alif.mobi.home.tjbottombar

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.feature.tj.main.presentation.screens.PaymentScreen
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.PaymentIntent

/**
 * The Payment tab: the transfer and payment categories, each click leaving for its fragment
 * screen the way the Home tab's own category clicks do.
 */
@Composable
fun PaymentContent(fragment: Fragment, homeScreenViewModel: MainViewModel) {
    PaymentScreen { intent ->
        when (intent) {
            is PaymentIntent.NavigateToTransfer -> {
                fragment.goToScreenById(
                    R.id.action_homeFragment_to_transferCategoryFragment,
                    bundleOf("navigateFromHome" to intent.uiData)
                )
            }

            PaymentIntent.NavigateToAutoPayments -> {
                fragment.goToScreenById(
                    R.id.action_global_toFavorites,
                    bundleOf("tab" to "autopayment")
                )
            }

            PaymentIntent.NavigateToFavorites -> {
                fragment.goToScreenById(R.id.action_homeFragment_to_favoriteFragment)
            }

            is PaymentIntent.NavigateToProvider -> {
                // The id is sent as a string, as the Home tab's category clicks send it.
                fragment.goToScreenById(
                    R.id.action_homeFragment_to_providerFragment,
                    bundleOf("categoryId" to intent.provider.id.toString())
                )
            }

            else -> Unit
        }
    }
}
