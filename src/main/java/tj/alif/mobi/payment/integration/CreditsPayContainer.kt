/*
 * Hosts the credits payment Compose screen inside a Hilt-enabled fragment. onCreateView reads the
 * payment context from the fragment arguments and builds a ComposeView. Its content obtains two
 * Hilt view models and hands them, with those arguments, to CreditsPayScreen. Screen events leave
 * by two callbacks: the view model's onEventDispatcher, and creditsPayNavigation, which turns
 * navigation intents into navigation controller actions.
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
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.alifservices.presentation.screens.credits.creditspay.CreditsPayScreen
import tj.alif.mobi.alifservices.presentation.screens.credits.creditspay.CreditsPayViewModel
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

@AndroidEntryPoint(Fragment::class)
class CreditsPayContainer : Hilt_CreditsPayContainer() {

    /**
     * Only the navigation intents reach this dispatcher; the others go to the view model.
     */
    private fun creditsPayNavigation(intent: CreditsPayIntent) {
        // A payment result carries its own bundle, which is forwarded unchanged as the
        // destination's arguments; any intent not listed falls to the else branch and is dropped.
        when(intent) {
            is CreditsPayIntent.NavigatePaymentResult -> goToScreenById(
                action = R.id.action_creditsPayContainerFragment_to_paymentResultFragment,
                bundle = intent.bundle
            )
            // navigateUp returns to the previous destination on this fragment's back stack.
            CreditsPayIntent.NavigateBack -> findNavController().navigateUp()
            CreditsPayIntent.NavigateToAddCard -> {
                goToScreenById(R.id.action_global_binCheckerAttachCardFragment)
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.getParcelable<ProvidersPayload>("service")
        // Every argument is optional: a missing bundle or key yields null, and only amount is
        // replaced, by an empty string, before reaching the screen.
        val favorite: FavoritePayLoad? = arguments?.getParcelable("favorite")
        val account: String? = arguments?.getString("account")
        val accountId: String? = arguments?.getString("accountId")
        val amount: String? = arguments?.getString("amount")

        return ComposeView(requireActivity()).apply {
            // Ties disposal to the view tree's lifecycle owner, so the composition survives the
            // view being detached and is disposed only when that lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // Both view models come from the composition's ViewModelStoreOwner, so the
                    // same instances are returned across recompositions.
                    val creditsViewModel: CreditsPayViewModel = hiltViewModel()
                    val paymentMethodsViewModel = hiltViewModel<PaymentInfoViewModel>()

                    CreditsPayScreen(
                       creditsViewModel::onEventDispatcher,
                        { creditsPayNavigation(it) },
                        creditsViewModel,
                        paymentMethodsViewModel,
                        account,
                        accountId,
                        favorite,
                        amount ?: ""
                    )
                }
            }
        }
    }
}
