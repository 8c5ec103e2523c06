/*
 * Hosts the deposits Compose navigation graph inside a fragment, taking its start destination and
 * accounts model from the fragment arguments. For the account detail route, the model is turned
 * into JSON, URL-encoded and appended to the route. Navigation intents raised by the graph come
 * back through navigate, which maps each one to a fragment navigation action or a support contact
 * call.
 */
package tj.alif.mobi.deposits

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.closeDialogs
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositsNavigationGraph
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.NavigationGraphIntent
import tj.alif.mobi.help.SupportFragment

@AndroidEntryPoint(Fragment::class)
class DepositsAccountsContainer : Hilt_DepositsAccountsContainer() {
    private val viewModel: DepositsAccountsViewModel by viewModels()

    /**
     * Translates one intent from the Compose graph into fragment-level navigation; any intent
     * without a branch reaches the empty else and is ignored.
     */
    fun navigate(intent: NavigationGraphIntent) {
        when (intent) {
            NavigationGraphIntent.NavigateBackFragment -> {
                findNavController().navigateUp()
            }

            NavigationGraphIntent.NavigateHomeFragment -> {
                goToScreenById(R.id.action_global_homeFragment)
            }

            NavigationGraphIntent.OpenMap -> {
                goToScreenById(
                    R.id.action_depositsAccountsContainerFragment_to_mapFragment,
                    bundleOf("type" to "isAlifOffice")
                )
            }

            is NavigationGraphIntent.OpenSupportOnlineChat -> {
                goToScreenById(R.id.action_global_onlineChat)
                // Runs after the chat navigation is requested, closing dialogs held by the
                // activity's fragment manager.
                requireActivity().supportFragmentManager.closeDialogs()
            }

            is NavigationGraphIntent.OpenSupportTelegram -> {
                SupportFragment.openTelegramChat(requireContext())
            }

            is NavigationGraphIntent.OpenSupportPhone -> {
                SupportFragment.call(requireContext())
            }

            else -> {}
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The destination argument must be present: it is force-unwrapped when handed to the
        // graph, so a missing key throws there.
        val destination = arguments?.getString("destination")
        val model =
            arguments?.getSerializable("deposits_accounts_model") as DepositsAndSavingAccounts?
        val modelJson = Uri.encode(Gson().toJson(model))
        // Example: a destination equal to the detail route becomes "route/encodedJson"; any other
        // value passes through unchanged.
        val finalDestination =
            if (destination == DepositDestinations.DepositAccountDetail.screen_route)
                "${DepositDestinations.DepositAccountDetail.screen_route}/${modelJson}"
            else destination

        val service = arguments?.getParcelable<ProvidersPayload>("service")

        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so it follows
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    DepositsNavigationGraph(
                        finalDestination!!,
                        model,
                        { navigate(it) },
                        {
                            // Attaching a card is handled outside the graph, by navigating to the
                            // global card attach action.
                            goToScreenById(R.id.action_global_binCheckerAttachCardFragment)
                        }
                    )
                }
            }
        }

    }
}
