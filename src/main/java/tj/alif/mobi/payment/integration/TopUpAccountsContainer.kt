/*
 * Hosts a top-up-accounts Compose screen inside a Fragment so it can sit in a navigation graph.
 * Arguments are read once when the view is created, then passed with two Hilt view models into
 * TopUpAccountsScreen. The screen reports user actions through callbacks, which this fragment
 * turns into navigation actions, while events reach the view model through the dispatcher
 * reference.
 */
package tj.alif.mobi.payment.integration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount.TopUpAccountsScreen
import tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount.TopUpAccountsViewModel
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

/**
 * This annotation form, which names Fragment, requires extending the generated Hilt_ base class,
 * which performs injection for this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpAccountsContainer : Hilt_TopUpAccountsContainer() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each argument is null when arguments are absent or the key is missing, so the screen
        // must accept null for all five values.
        val serviceData = arguments?.getParcelable<ProvidersPayload>("service")
        val favoritePayLoad = arguments?.getParcelable<FavoritePayLoad>("favorite")
        // These three strings feed the repeat-payment parameters. They are read once and captured
        // by the content lambda, so argument changes after creation are not seen.
        val repeatPaymentDestAccount = arguments?.getString("account")
        val repeatPaymentSourceAccountId = arguments?.getString("accountId")
        val repeatPaymentComment = arguments?.getString("comment")

        return ComposeView(requireActivity()).apply {
            // Disposal follows the fragment's view lifecycle rather than window detachment, so the
            // composition is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // hiltViewModel resolves from the nearest ViewModelStoreOwner, so both view
                    // models outlive recompositions.
                    val topUpAccountsViewModel: TopUpAccountsViewModel = hiltViewModel()
                    val infoViewModel: PaymentInfoViewModel = hiltViewModel()

                    TopUpAccountsScreen(
                        eventDispatcher = topUpAccountsViewModel::onEventDispatcher,
                        payload = serviceData,
                        load = favoritePayLoad,
                        topUpAccountViewModel = topUpAccountsViewModel,
                        paymentInfoViewModel = infoViewModel,
                        repeatDestAccount = repeatPaymentDestAccount,
                        repeatSourceAccountId = repeatPaymentSourceAccountId,
                        repeatComment = repeatPaymentComment,
                        addCardClicked = {
                            goToScreenById(R.id.action_global_binCheckerAttachCardFragment)
                        },
                        navigateBack = {
                            findNavController().navigateUp()
                        },
                        navigatePaymentResult = { data   ->
                            goToScreenById(R.id.action_topUpAccountsContainerFragment_to_paymentResultFragment, data)
                        },
                        navigateWebKit = { data  ->
                            goToScreenById(R.id.action_topUpAccountsContainerFragment_to_paymentToWebKitFragment, data)
                        }
                    )
                }
            }
        }
    }
}
