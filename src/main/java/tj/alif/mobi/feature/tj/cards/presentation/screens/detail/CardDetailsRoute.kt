/*
 * Shows one card's detail page. Content places the page under a modal bottom sheet and handles the
 * result of the set-default-account request with a progress dialog, a toast, an alert and a
 * balance reload. Each time the main UI state changes, a LaunchedEffect rebuilds the sheet body,
 * choosing a screen from the card's gate, system and design_type. CardDetailsScreenContent picks
 * the page's screen from flags computed from the payload. It also wires a collapsing top bar to
 * pull-to-refresh and forwards push-provisioning data to the caller's checkGooglePayStatus
 * callback.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.LastHistoryUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.SetVisaDefaultAccountUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.TransferCategoryModelUiState

/**
 * Holds the two composables of the detail route; it keeps no state of its own, and all state comes
 * from the view model and remembered Compose state.
 */
object CardDetailsRoute {
    /**
     * Both callbacks default to no-ops and are only forwarded to CardDetailsScreenContent, so a
     * caller that omits them gets a page whose navigation and pay-status actions do nothing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(
        cardPayload: CardPayload,
        viewModel: CardDetailsViewModel,
        defaultPrefs: SharedPreferences,
        fromMainScreen: Boolean,
        navigationDispatcher: (CardsDetailIntent) -> Unit = {},
        checkGooglePayStatus: (String, TokenState, String) -> Unit = { _, _, _ -> }
    ) {

        // With skipHalfExpanded set, the sheet moves only between Hidden and Expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        val ctx = LocalContext.current
        // Reading .value from collectAsState makes Content recompose on every emitted uiState, and
        // each new value also re-keys the LaunchedEffect that rebuilds the sheet body.
        val currentState: CardsDetailUiState = viewModel.uiState.collectAsState().value
        // Tracked apart from the main state; the when block below reads it on every recomposition
        // of Content.
        val setVisaDefaultAccountUiState: SetVisaDefaultAccountUiState = viewModel.setVisaDefaultAccountUiState.collectAsState().value

        // hide() is a suspending call, so the back handler needs a scope tied to this composition
        // to launch it.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()

        // The back press is intercepted only while the sheet is visible; when it is hidden, back
        // goes to whatever handler sits outside this screen.
        BackHandler(sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        }

        // Keyed on Unit, so collection starts once when Content enters composition and keeps
        // running until it leaves; snapshotFlow emits each time currentValue changes.
        LaunchedEffect(key1 = Unit) {
            snapshotFlow { sheetState.currentValue }.collect { state ->
                when (state) {
                    ModalBottomSheetValue.Hidden -> Unit
                    ModalBottomSheetValue.Expanded -> {
                    }


                    ModalBottomSheetValue.HalfExpanded -> Unit
                }

            }
        }

        // Body of the bottom sheet
        var content: @Composable () -> Unit by remember {
            // Keeping the body lambda in mutable state means assigning a new lambda recomposes the
            // sheet content with it.
            mutableStateOf<@Composable () -> Unit>({})
        }

        when {
            // While the request is in flight, the progress dialog call is made on each
            // recomposition in this state.
            setVisaDefaultAccountUiState.loading -> {
                AlifAlert.showProgressDialog(ctx)
            }
            // On success, the steps run in this order: close the dialog, drop the shared
            // payment-methods cache, reload the balance for this card id with the flag true, show
            // the optional message, and then clear the request state.
            setVisaDefaultAccountUiState.success -> {
                AlifAlert.hideProgressDialog()
                // After this assignment, any code that reads paymentMethodsCache finds no cached
                // list.
                paymentMethodsCache = null
                viewModel.onEventDispatcher(
                    CardsDetailIntent.LoadCardBalance(
                        cardPayload.id,
                        true
                    )
                )
                // A null successMessage skips the toast; the rest of the success handling still
                // runs.
                setVisaDefaultAccountUiState.successMessage?.let {
                    AlifAlert.toast(LocalView.current, it)
                }
                // Called after the result has been shown, in both the success and the error
                // branch.
                viewModel.clearStateVisaDefaultAccount()
            }
            // The branch is only taken when error is non-null and non-empty, which is why the !!
            // below is used.
            !setVisaDefaultAccountUiState.error.isNullOrEmpty() -> {
                AlifAlert.hideProgressDialog()
                AlifAlert.showAlert(
                    ctx,
                    message = setVisaDefaultAccountUiState.error!!
                )
                viewModel.clearStateVisaDefaultAccount()
            }
        }

        // Re-runs whenever currentState is a new, unequal value. Each run asks the view model for
        // this card's default pay flag and then replaces the sheet body.
        LaunchedEffect(key1 = currentState){

            viewModel.getCardGooglePayIsDefault(cardPayload.id)

            // A non-empty error turns the whole sheet body into a message dialog showing that
            // error; otherwise the body is a per-card screen chosen below.
            content = if (currentState.error.isNotEmpty()) {
                {
                    AlifAlert.showMessageWithActionDialog( dialogState = MessageWithActionDialogState(
                        alertConfig = AlertConfig(
                            alertType = AlertType.MESSAGE,
                            message = currentState.error.toMessageText()
                        )
                    ),
                    )
                }
            } else {
                {
                    // Routing goes by gate first, then by system or design_type. For example, gate
                    // "kompass" with system "master_card" and design_type "crm" gives
                    // PlasticCardDetailsScreen. The same card with any other design_type, or any
                    // unlisted gate, leaves the body empty.
                    when (cardPayload.gate) {
                        "kompass" -> {
                            when (cardPayload.system) {
                                "alifvirtualcard" -> {
                                    // Every sheet screen here receives the real sheetState, unlike
                                    // the page screens in CardDetailsScreenContent, which get
                                    // null.
                                    VirtualCardDetailsScreen(
                                        preferences = defaultPrefs,
                                        currentState = currentState,
                                        cardPayload = cardPayload,
                                        viewModel = viewModel,
                                        sheetState = sheetState,
                                        linkedCards = currentState.linkedCard
                                    )
                                }

                                "master_card" -> {
                                    // Only the "crm" design is handled; any other design_type for
                                    // this system composes nothing.
                                    when (cardPayload.design_type) {
                                        "crm" -> {
                                            PlasticCardDetailsScreen(
                                                preferences = defaultPrefs,
                                                currentState = currentState,
                                                cardPayload = cardPayload,
                                                viewModel = viewModel,
                                                sheetState = sheetState,
                                                linkedCards = currentState.linkedCard
                                            )
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }

                        "rahdor" -> {
                            // For the "rahdor" gate, the screen does not depend on system or
                            // design_type.
                            RahdorCardDetailsScreen(
                                preferences = defaultPrefs,
                                currentState = currentState,
                                cardPayload = cardPayload,
                                viewModel = viewModel,
                                sheetState = sheetState,
                                linkedCards = currentState.linkedCard
                            )
                        }

                        "procard" -> {
                            // Procard cards whose design_type is not "crm" get no sheet body.
                            when (cardPayload.design_type) {
                                "crm" -> {
                                    // The system reported in the loaded history wins when it is
                                    // non-empty. For example, a null or "" history system falls
                                    // back to cardPayload.system, and that value is then compared
                                    // with CardType enum names.
                                    val system = currentState.history?.system
                                        .takeIf { !it.isNullOrEmpty() }
                                        ?: cardPayload.system


                                    when (system) {
                                        // Both the visa and the virtual-card enum names open the
                                        // same screen.
                                        CardType.ALIF_VISA.name,CardType.ALIF_VIRTUALCARD.name -> {
                                            AlifVisaCardDetailsScreen(
                                                preferences = defaultPrefs,
                                                currentState = currentState,
                                                cardPayload = cardPayload,
                                                viewModel = viewModel,
                                                sheetState = sheetState,
                                                linkedCards = currentState.linkedCard
                                            )
                                        }

                                        CardType.MASTER_CARD.name -> {
                                            PlasticCardDetailsScreen(
                                                preferences = defaultPrefs,
                                                currentState = currentState,
                                                cardPayload = cardPayload,
                                                viewModel = viewModel,
                                                sheetState = sheetState,
                                                linkedCards = currentState.linkedCard
                                            )
                                        }

                                        else -> Unit
                                    }

                                }
                            }
                        }

                        "solar" -> {
                            // local and linked are compared with true and false, so a null in
                            // either one sends a solar card to SolarCardDetailsScreen.
                            if (cardPayload.local == true && cardPayload.linked == false) {
                                UnLinkedSolarCardDetailsScreen(
                                    currentState = currentState,
                                    cardPayload = cardPayload,
                                    viewModel = viewModel,
                                    sheetState = sheetState
                                )
                            } else {
                                SolarCardDetailsScreen(
                                    preferences = defaultPrefs,
                                    currentState = currentState,
                                    cardPayload = cardPayload,
                                    viewModel = viewModel,
                                    sheetState = sheetState,
                                    linkedCards = currentState.linkedCard
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }
            }


        }

        // The sheet adds no shadow and no colour of its own; any visible surface comes from the
        // body lambda.
        ModalBottomSheetLayout(
            sheetContent = { content() },
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.background),
            sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
            // The page is always composed behind the sheet, whether the sheet is shown or not.
            CardDetailsScreenContent(
                cardPayload,
                viewModel,
                defaultPrefs,
                fromMainScreen,
                navigationDispatcher,
                checkGooglePayStatus
            )
        }

    }

    /**
     * Builds the page itself. Flags derived from the payload pick one screen, the scroll behaviour
     * drives both the top bar and the refresh indicator, and several view-model flows are
     * collected for the chosen screen.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    internal fun CardDetailsScreenContent(
        cardPayload: CardPayload,
        viewModel: CardDetailsViewModel,
        defaultPrefs: SharedPreferences,
        fromMainScreen: Boolean,
        navigationDispatcher: (CardsDetailIntent) -> Unit,
        checkGooglePayStatus: (String, TokenState, String) -> Unit = { _, _, _ -> },
    ) {
        // The when in the Box checks these flags in order, and the first match wins. A card with
        // isAlifCard null makes the three later flags false, so unless it is a local unlinked
        // solar card it falls to SolarCardDetailsScreen.
        val isSolarLocal =
            cardPayload.gate == "solar" && cardPayload.local == true && cardPayload.linked == false
        // Any system other than "master_card", including null, counts as visa here.
        val isProCardVisa = cardPayload.isAlifCard == true &&
                cardPayload.gate == "procard" && cardPayload.system != "master_card"
        val isProcardMasterCard = cardPayload.isAlifCard == true &&
                cardPayload.system == "master_card" && cardPayload.gate == "procard"
        val isPhysicalCard = cardPayload.isAlifCard == false


        val ctx = LocalContext.current

        val currentState: CardsDetailUiState by viewModel.uiState.collectAsState()
        val transferCategoryModelUiState: TransferCategoryModelUiState by viewModel.transferCategoryModelUiState.collectAsState()
        // True when the state holds no accounts; the accounts from the payload are then pushed
        // into the view model during composition, on every recomposition while the list stays null
        // or empty.
        val hasAccountState = currentState.accounts.isNullOrEmpty()
        if (hasAccountState) {
            viewModel.updateCardAccountFromCache(cardPayload.accounts)
        }
        val cardDetailInfoUiState: CardDetailInfoUiState = viewModel.cardDetailInfoUiState.collectAsState().value
        val cardLastHistoryUiState: LastHistoryUiState = viewModel.lastHistoryUiState.collectAsState().value
        val cardGooglePayState: CardGooglePayState = viewModel.cardGooglePayState.collectAsState().value


        // Re-runs for each new pay state. Push data reaches the callback, tagged LOCAL_TOKEN, only
        // when success is set, error is empty and pushProvisionData is non-null; a null tspUrl is
        // passed as the string "null". The default pay data is reloaded on every run.
        LaunchedEffect(cardGooglePayState) {
            if (cardGooglePayState.error.isEmpty() && cardGooglePayState.success) {
                cardGooglePayState.pushProvisionData?.let { pushData ->
                    checkGooglePayStatus(pushData, TokenState.LOCAL_TOKEN,cardGooglePayState.tspUrl.toString())
                }
            }
            viewModel.loadDefaultGooglePayData()
        }



        // The loader is composed before the Scaffold while the transfer-category load is pending.
        if (transferCategoryModelUiState.loading) {
            ShowScreenLoader()
        }

        // With no design image, img is null. From the main screen, the stored value is used as is;
        // otherwise it is appended to cardsBaseUrl from the preferences. For example, base "B/"
        // and image "a.png" give "B/a.png".
        val img = if (cardPayload.cardDesignImg != null) {
            if (fromMainScreen) cardPayload.cardDesignImg!! else "${
                defaultPrefs.cardsBaseUrl
            }${cardPayload.cardDesignImg}" ?: ""
        } else {
            null
        }
        // Keyed on Unit, so the synchronisation is requested once per entry into composition, and
        // only for a local unlinked solar card.
        LaunchedEffect(key1 = Unit) {
            if (isSolarLocal) {
                viewModel.synchronizeSolarCard(
                    cardPayload.id,
                    ctx = ctx, defaultPrefs
                )
            }
        }



        // With exit-until-collapsed behaviour, the top bar collapses as the content scrolls up and
        // expands again only when the content returns to its top.
        val scrollBehaviour =
            TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

        // The value is true while the bar is less than 60 percent collapsed: a fraction of 0.5
        // gives true and 0.6 gives false. derivedStateOf recomposes readers only when this boolean
        // flips, not on every scroll pixel.
        val visibilityState = remember { derivedStateOf { scrollBehaviour.state.collapsedFraction < 0.6f } }


        // Only procard visa cards send the VISA name; every other card, including non-procard
        // ones, sends the MASTERCARD name with a swipe refresh.
        val dealtSystem = (if(isProCardVisa) CardType.VISA else CardType.MASTERCARD).name
        // The spinner follows swipeRefresh from the state, and a pull dispatches a swipe balance
        // load for this card id and the chosen system name.
        val pullToRefreshState = rememberPullRefreshState(
            refreshing = currentState.swipeRefresh,
            onRefresh = { viewModel.onEventDispatcher(CardsDetailIntent.LoadSwipeCardBalance(cardPayload.id,cardType=dealtSystem)) },
        )
        // nestedScroll hands the content's scroll deltas to the scroll behaviour, and that is what
        // collapses the top bar.
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehaviour.nestedScrollConnection),
            topBar = {
                AlifProfileTopAppBar(
                    imageUrl = img,
                    scrollBehavior = scrollBehaviour,
                    visibilityState,
                    checkShowCode = {
                        navigationDispatcher(CardsDetailIntent.CheckCodeVisibility(it))
                    }
                )
            },
            containerColor = AlifTheme.colors.background,
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .consumeWindowInsets(paddingValues)
                        .padding(paddingValues)
                ) {
                    // Checked top to bottom. An Alif card whose gate is neither "procard" nor a
                    // local unlinked "solar" matches none of the first four branches and gets
                    // SolarCardDetailsScreen.
                    when {
                        //Solar local not linked cards
                        isSolarLocal -> {
                            // Unlike the sheet version in Content, this call passes a dispatch
                            // callback and no sheetState.
                            UnLinkedSolarCardDetailsScreen(
                                currentState = currentState,
                                cardPayload = cardPayload,
                                dispatch = navigationDispatcher,
                                viewModel = viewModel,
                            )

                        }
                        //Procard Alif VISA
                        isProCardVisa -> {
                            // sheetState is null because the page screens are not tied to the
                            // bottom sheet in Content.
                            AlifVisaCardDetailsScreen(
                                preferences = defaultPrefs,
                                currentState = currentState,
                                cardPayload = cardPayload,
                                cardDetailInfoUiState = cardDetailInfoUiState,
                                dispatch = navigationDispatcher,
                                viewModel = viewModel,
                                sheetState = null,
                                linkedCards = currentState.linkedCard,
                                checkGooglePayStatus = checkGooglePayStatus
                            )
                        }
                        //Plastic Card
                        isProcardMasterCard -> {
                            PlasticCardDetailsScreen(
                                preferences = defaultPrefs,
                                currentState = currentState,
                                cardPayload = cardPayload,
                                cardDetailInfoUiState = cardDetailInfoUiState,
                                dispatch = navigationDispatcher,
                                viewModel = viewModel,
                                sheetState = null,
                                linkedCards = currentState.linkedCard,
                                checkGooglePayStatus = checkGooglePayStatus
                            )
                        }
                        //Physical Cards
                        isPhysicalCard -> {
                            // This is the only page screen given the last-history state, and the
                            // only one called without linkedCards.
                            PhysicalCardDetailsScreen(
                                currentState = currentState,
                                cardPayload = cardPayload,
                                preferences = defaultPrefs,
                                lastHistoryUiState = cardLastHistoryUiState,
                                dispatch = navigationDispatcher,
                                checkGooglePayStatus = checkGooglePayStatus,
                                viewModel=viewModel
                            )
                        }

                        else -> {
                            // Reached by non-local or linked solar cards and by any card that
                            // fails every earlier flag.
                            SolarCardDetailsScreen(
                                preferences = defaultPrefs,
                                currentState = currentState,
                                cardPayload = cardPayload,
                                cardDetailInfoUiState = cardDetailInfoUiState,
                                dispatch = navigationDispatcher,
                                viewModel = viewModel,
                                sheetState = null,
                                linkedCards = currentState.linkedCard,
                                checkGooglePayStatus = checkGooglePayStatus
                            )
                        }

                    }

                    // Composed after the chosen screen inside the same Box, so it draws on top of
                    // it at the top centre; it receives the same visibility flag as the top bar.
                    AlifProfilePullRefreshIndicator(
                        refreshing = currentState.swipeRefresh,
                        state = pullToRefreshState,
                        visibilityState = visibilityState.value,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 1.dp)
                    )

                }
            }
        )

    }

}
