/*
 * Builds the bank tab's Compose content and turns banner clicks into navigation. A Hilt-provided
 * BankViewModel supplies card and mini-app data, and each banner type string picks one branch.
 * Asynchronous branches run in the fragment's lifecycleScope, so they are cancelled when the
 * fragment's lifecycle is destroyed rather than when the composition leaves. Navigation goes
 * either through fragment destination IDs or through the Compose NavHostController for bottom bar
 * tabs.
 */
package tj.alif.mobi.home.tjbottombar

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.bank.BankBannerType
import tj.alif.mobi.feature.tj.bank.presentation.screen.BankMainScreen
import tj.alif.mobi.feature.tj.bank.presentation.viewmodel.BankViewModel
import tj.alif.mobi.salom.bottomsheets.TipsSalomStatusBottomSheetFragment
import tj.alif.mobi.salom.data.enums.TipsPopUpReason
import tj.alif.mobi.salom.data.remote.tipsPopUpReason

internal class BankScreenContent(
    private val fragment: Fragment,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(backStack: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the same view
        // model is returned across recompositions.
        val viewModel: BankViewModel = hiltViewModel()

        BankMainScreen(
            onBannerClicked = { bannerType ->
                when (bannerType) {
                    // Banner types arrive as strings and are matched against enum names; a string
                    // matching none of the four branches is ignored.
                    BankBannerType.DEPOSITS.name -> {
                        fragment.lifecycleScope.launch {
                            // A new action is built for each click and run inside the coroutine
                            // because its invoke suspends.
                            DepositsBannerAction(viewModel, fragment).invoke()
                        }
                    }

                    BankBannerType.TIPS.name -> {
                        // tipsPopUpReason is read at click time: NOTHING opens the tips screen
                        // directly, and any other value switches to the Salom tab.
                        if (tipsPopUpReason == TipsPopUpReason.NOTHING) {
                            fragment.goToScreenById(R.id.action_global_to_tipsMainFragment)
                        } else {
                            navController.navigate(BottomBarItem.Salom.direction) {
                                // Popping to the graph's start destination with saveState = true
                                // saves the state of the popped destinations; if the graph has no
                                // start route, nothing is popped.
                                navController.graph.startDestinationRoute?.let { route ->
                                    popUpTo(route) {
                                        saveState = true
                                    }
                                }
                            }

                            // Reaching here means the reason is not NOTHING, so the status sheet
                            // opens for every reason except UNKNOWN.
                            if (tipsPopUpReason != TipsPopUpReason.UNKNOWN) {
                                TipsSalomStatusBottomSheetFragment().show(fragment.parentFragmentManager, null)
                            }
                        }
                    }

                    BankBannerType.VISA_ALIF.name -> {
                        fragment.lifecycleScope.launch {
                            // Each emission is handled in turn: Loading shows a progress dialog,
                            // then Success or Error hides it before opening the card list or the
                            // Visa order screen respectively; other states are ignored.
                            viewModel.getCards().collect {
                                when (it) {
                                    is Resource.Loading -> {
                                        AlifAlert.showProgressDialog(fragment.requireContext())
                                    }

                                    is Resource.Success -> {
                                        AlifAlert.hideProgressDialog()
                                        // The Bundle is empty, so the card list opens with no
                                        // arguments.
                                        val args = Bundle()
                                        fragment.goToScreenById(R.id.action_homeFragment_to_cardAllScreen, args)
                                    }

                                    is Resource.Error -> {
                                        AlifAlert.hideProgressDialog()
                                        fragment.goToScreenById(R.id.action_global_to_visaOrderFragment)
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }

                    BankBannerType.SUBSCRIPTION.name -> {
                        fragment.lifecycleScope.launch {
                            viewModel.bankMiniApp().collect {
                                // For a list [a, b], only a is passed as the mini-app payload; a
                                // null or empty list shows an alert instead.
                                if (it.isNullOrEmpty().not()) {
                                    val bankApp = it?.get(0)
                                    fragment.goToScreenById(
                                        R.id.action_global_to_miniApp,
                                        bundleOf("miniAppPayload" to bankApp),
                                    )
                                } else {
                                    AlifAlert.showAlert(fragment.requireContext(), "", "Section bank not found")
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}
