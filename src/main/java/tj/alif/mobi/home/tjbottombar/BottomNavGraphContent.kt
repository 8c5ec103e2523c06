/*
 * Drives the home tab of a bottom navigation host. A composable renders the main screen and turns
 * each MainIntent it emits into navigation, an analytics event, a bottom sheet or coroutine work.
 * The class holds the hosting fragment, the shared MainViewModel, a Compose NavHostController and
 * a callback that opens a modal sheet for a RootIntent. While the composable is in composition,
 * two LiveBus observers stay registered against the fragment's view lifecycle. Most intents
 * navigate through the fragment's own NavController with a Bundle of arguments, while the
 * all-categories intent switches the Compose bottom bar to the payment tab instead.
 */
package tj.alif.mobi.home.tjbottombar

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation
import tj.alif.mobi.feature.tj.cashbacks.presentation.navigation.CashBackDestination
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel
import tj.alif.mobi.feature.tj.main.domain.enums.ServiceNativeEnum
import tj.alif.mobi.feature.tj.main.presentation.bottomsheets.AddCardBottomSheet
import tj.alif.mobi.feature.tj.main.presentation.bottomsheets.PhoneConfirmedBottomSheet
import tj.alif.mobi.feature.tj.main.presentation.screens.MainScreenRoute
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils

/**
 * The fragment supplies the view lifecycle, child fragment manager, nav controller and resources
 * for every handler. homeScreenViewModel supplies profile state and transfer categories, and
 * openModalSheet is only forwarded to collectDepositAccountList.
 */
class BottomNavGraphContent(
    private val fragment: Fragment,
    private val homeScreenViewModel: MainViewModel,
    private val navController: NavHostController,
    private val openModalSheet: (root: RootIntent) -> Unit,
) {

    /**
     * Takes the animated scope and back-stack entry so an instance can stand in directly where a
     * destination's composable content lambda with those two parameters is expected.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Resolved from the current ViewModelStoreOwner, so the same instance survives
        // recomposition; it is shared by the transfer-between-accounts and deposits handlers.
        val depositViewModel = hiltViewModel<DepositAccountListViewModel>()

        // Keyed on the view lifecycle owner, so a recreated fragment view disposes this effect and
        // registers fresh observers against the new owner.
        DisposableEffect(fragment.viewLifecycleOwner) {
            // The instances are kept in locals because removeObserver must receive the exact
            // objects that were passed to observe.
            val eventObserver = CardsAndAccountsObserver(fragment, homeScreenViewModel)
            val changedObserver = ChangedCardAccountObserver(fragment, homeScreenViewModel)
            LiveBus.eventLiveData.observe(fragment.viewLifecycleOwner, eventObserver)
            LiveBus.changedCardAccount.observe(fragment.viewLifecycleOwner, changedObserver)
            onDispose {
                LiveBus.eventLiveData.removeObserver(eventObserver)
                LiveBus.changedCardAccount.removeObserver(changedObserver)
            }
        }

        // Limits profiles 1, 2 and 4 count as verified users
        val isUserVerified: () -> Boolean = {
            val limitsProfileId = homeScreenViewModel.uiState.value.profileData?.limitsProfileId
            limitsProfileId == 1 || limitsProfileId == 2 || limitsProfileId == 4
        }

        // isLogin falls back to false when the fragment has no arguments or the key is absent; the
        // trailing lambda receives every intent the screen emits.
        MainScreenRoute.Content(
            fragment.arguments?.getBoolean("isLogin", false) ?: false,
            homeScreenViewModel,
        ) { intent ->
            when (intent) {
                MainIntent.OpenNotification -> {
                    fragment.goToScreenById(R.id.action_homeFragment_to_newsAndNotificationsFragment)
                }

                MainIntent.OpenProfile -> {
                    fragment.goToScreenById(R.id.action_menuFragment_to_profileFragment)
                }

                MainIntent.OpenPayment -> {
                    // The analytics event is sent before navigating, so it is recorded even if
                    // navigation then fails.
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_SERVICES_PRESSED.value, "true")
                    // Uses the same action as a category tap but with an empty Bundle, so no
                    // categoryId is passed.
                    fragment.goToScreenById(R.id.action_homeFragment_to_providerFragment, Bundle())
                }

                MainIntent.OpenTransferBetweenAccounts -> {
                    // Launched in the fragment's lifecycleScope rather than a composition scope,
                    // so the collection continues if this composable leaves composition and stops
                    // when the fragment is destroyed.
                    fragment.lifecycleScope.launch { collectDepositAccountList(depositViewModel, openModalSheet, fragment) }
                }

                MainIntent.OpenQR -> {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.QR_PAYMENT_PRESSED.value, "true")
                    fragment.goToScreenById(R.id.action_homeFragment_to_qrScannerFragment)
                }

                MainIntent.OpenCurrencyConvertor -> {
                    fragment.goToScreenById(R.id.action_homeFragment_to_currencyListFragment)
                }

                MainIntent.OpenIdentificationScreen -> {
                    fragment.goToScreenById(R.id.action_global_to_onlineIdentFragment)
                }

                MainIntent.OpenAllCategories -> {
                    // Unlike the other intents, this navigates the Compose bottom-bar host to the
                    // payment tab, using the pop-up options that PopUpToStartDestination builds.
                    navController.navigate(
                        BottomBarItem.Payment.direction,
                        PopUpToStartDestination(navController)
                    )
                }

                MainIntent.OpenAllCashBacks -> {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_CASHBACKS_PRESSED.value, "true")
                    fragment.goToScreenById(R.id.action_homeFragment_to_cashBackFragment)
                }

                MainIntent.OpenAddCardScreen -> {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.BUTTON_CARD_PLUS.value, "pressed")
                    // Goes through the fragment's NavController, not the Compose navController
                    // held by this class.
                    Utils.openCardActionBottomSheet(
                        fragment.requireContext(),
                        fragment.requireActivity(),
                        fragment.findNavController()
                    )
                }

                MainIntent.OpenAddCardBottomSheet -> {
                    val addCardBottomSheet = AddCardBottomSheet()
                    // Both listeners are attached before show and each receives the sheet instance
                    // it belongs to.
                    addCardBottomSheet.setOnAddCardListener(AddCardPlusAction(addCardBottomSheet))
                    addCardBottomSheet.setOnOrderVisaListener(OpenVisaOrderFromAddCard(addCardBottomSheet))
                    addCardBottomSheet.show(fragment.childFragmentManager, "AddCardBottomSheet")
                }

                MainIntent.OpenAllCards -> {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_CARDS_PRESSED.value, "true")
                    fragment.goToScreenById(R.id.action_homeFragment_to_cardAllScreen, Bundle())
                }

                is MainIntent.TransfersItemClicked -> {
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_transferCategoryFragment,
                        bundleOf("navigateFromHome" to intent.model)
                    )
                }

                MainIntent.OpenPhoneConfirmedBottomSheet -> {
                    // The sheet is given the view model and a callback that opens the profile's
                    // mobile-number change flow.
                    val bottomSheet = PhoneConfirmedBottomSheet(homeScreenViewModel, OpenProfileChangeMobileNumber(fragment))
                    bottomSheet.show(fragment.childFragmentManager, "PhoneConfirmedBottomSheet")
                }

                is MainIntent.OpenCashBack -> {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.CASHBACK_CARD_PRESSED.value, "pressed")
                    // startDest carries the cashback detail route with its query key appended,
                    // while the store id travels as a separate "id" argument.
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_cashBackFragment,
                        bundleOf("startDest" to CashBackDestination.CashBackDetail.route + "?cashBackDetail=", "id" to intent.storeID)
                    )
                }

                is MainIntent.CategoriesItemClicked -> {
                    // The numeric id is passed as a String under categoryId to the same provider
                    // screen used by the all-services intent.
                    val bundle = bundleOf("categoryId" to intent.id.toString())
                    val popularCategories = JSONObject().apply { put("title", intent.title) }
                    MixPanelHelper.sendEvent(MixPanelEvents.POPULAR_CATEGORIES_PRESSED.value, popularCategories)
                    fragment.goToScreenById(R.id.action_homeFragment_to_providerFragment, bundle)
                }

                is MainIntent.OpenStory -> {
                    val bundle = Bundle().apply {
                        putInt("current_story_position", intent.position)
                    }
                    fragment.goToScreenById(R.id.action_global_to_storiesFragment, bundle)

                }

                is MainIntent.OpenCardDetail -> {
                    // Marks the card as attached and coming from the main screen; the card is
                    // converted to CardPayload before being put into the Bundle.
                    val bundle = bundleOf(
                        "category" to "attach",
                        "card" to intent.card.toCardPayload(),
                        "fromMainScreen" to true
                    )
                    fragment.goToScreenById(R.id.action_homeFragment_to_cardDetailsScreen, bundle)
                }

                is MainIntent.NavigateToVisaOrderInfoFragment -> {
                    fragment.goToScreenById(
                        R.id.action_global_to_visaOrderInfoFragment,
                        bundleOf(
                            "startDestination" to OrderNavigation.visaStatusDetails.name,
                            "orderInfo" to intent.visaOrder
                        )
                    )
                }

                is MainIntent.OpenNativeService -> {
                    when (intent.type) {
                        ServiceNativeEnum.ORDER_VISA_ALIF -> {
                            fragment.goToScreenById(R.id.action_global_to_visaOrderFragment)
                        }

                        ServiceNativeEnum.TRANSFER_TO_ABROAD -> {
                            // The returned LiveData is observed with the view lifecycle owner, and
                            // each emitted value is handed to a newly built
                            // OpenTransferCountriesFromCategory.
                            homeScreenViewModel.getTransferCategoryByType(TransferCategory.TRANSFER_TO_ABROAD)
                                .observe(fragment.viewLifecycleOwner) { observer ->
                                    OpenTransferCountriesFromCategory(fragment)(observer)
                                }
                        }

                        ServiceNativeEnum.CASH_OUT -> {
                            // isUserVerified is a lambda, so the profile is read from uiState at
                            // tap time, not at composition time. For example, limitsProfileId 2
                            // goes to the cash pager, while 3 or null goes to the tariff dialog.
                            if (isUserVerified()) {
                                // The cast requires cashOutGraph to be a nested graph in the
                                // fragment's nav graph. Setting its start destination before
                                // navigating decides where the shared cash-out action lands.
                                val graph = fragment.findNavController().graph.findNode(R.id.cashOutGraph) as NavGraph
                                graph.setStartDestination(R.id.cashPagerFragment)

                                fragment.goToScreenById(R.id.action_homeFragment_to_cashOutFragment)
                            } else {
                                val graph = fragment.findNavController().graph.findNode(R.id.cashOutGraph) as NavGraph
                                graph.setStartDestination(R.id.withdrawalsTariffDialog)

                                // The dialog branch passes the not-identified title and
                                // description strings plus fromWithdrawals=true for the tariff
                                // dialog to show.
                                fragment.goToScreenById(
                                    R.id.action_homeFragment_to_cashOutFragment, bundleOf(
                                        "tariff_title" to fragment.getString(R.string.withdrawals_user_not_identified_title),
                                        "tariff_desc" to fragment.getString(R.string.withdrawals_user_not_identified_description),
                                        "fromWithdrawals" to true
                                    )
                                )
                            }
                        }

                        ServiceNativeEnum.DEPOSITS_ACCOUNTS -> {
                            fragment.lifecycleScope.launch {
                                // Runs in the fragment's lifecycleScope with the shared deposit
                                // view model.
                                observeDepositList(depositViewModel, fragment)
                            }
                        }

                        else -> Unit
                    }
                }

                is MainIntent.OpenMiniApp -> {
                    // The mini app model is passed whole under miniAppPayload to the dialog
                    // fragment.
                    fragment.goToScreenById(
                        R.id.action_homeFragment_to_miniAppDialogFragment, bundleOf("miniAppPayload" to intent.miniApp)
                    )
                }

                is MainIntent.OnWalletBalanceClicked -> {
                    // An empty Bundle is passed, so the top-up category screen opens with no
                    // preset arguments.
                    fragment.goToScreenById(R.id.action_homeFragment_to_topUpCategoryFragment, Bundle())
                }

                else -> Unit
            }
        }
    }

    // Converts through a JSON round-trip
    private fun CardData.toCardPayload(): CardPayload {
        // A new Gson instance is built on each call. The card is serialized to JSON and read back
        // as CardPayload, so fields transfer only where their JSON names match; copy() then
        // returns a further instance of the result.
        return GsonBuilder().create()
            .let { gson ->
                gson.fromJson(gson.toJson(this), CardPayload::class.java)
            }
            .copy()
    }
}
