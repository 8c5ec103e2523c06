/*
 * Builds the home screen with Jetpack Compose. HomeScreen collects the view model's state flows
 * and passes them as State objects to HomeScreenContent, which draws a scrollable, pull-to-refresh
 * column of sections in the order given by the main-screen item list. User actions, lifecycle
 * changes and dialog results go back to the view model as HomeIntent values through
 * onEventDispatcher. Shared EventBus holders, both flows and LiveData, carry signals between
 * screens, such as a navigation request, notification counts and language changes. The screen
 * resets some of these after handling them so that each one fires only once.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.delay
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.ShimmerPreview
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.components.AlifShopOffersSection
import tj.alif.mobi.home.presentation.components.BannersSection
import tj.alif.mobi.home.presentation.components.CardsSection
import tj.alif.mobi.home.presentation.components.FavoriteSection
import tj.alif.mobi.home.presentation.components.NewsBannerSection
import tj.alif.mobi.home.presentation.components.PrayTimeSection
import tj.alif.mobi.home.presentation.components.WidgetsSection
import tj.alif.mobi.home.presentation.destinations.PrayTimeSettingDialogDestination
import tj.alif.mobi.home.presentation.destinations.WidgetsBottomSheetDestination
import tj.alif.mobi.home.presentation.viewmodels.HomeViewModel
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState
import tj.alif.mobi.main.presentation.components.MyHomeSection

@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    navigationDispatcher: (HomeIntent) -> Unit = {},
    navigation: DestinationsNavigator,
    widgetListener: ResultRecipient<WidgetsBottomSheetDestination, Boolean>,
    prayTimeListener: ResultRecipient<PrayTimeSettingDialogDestination, Boolean>,
) {
    // collectAsState() with no initial value only accepts a StateFlow, so each of these starts
    // from the flow's current value. HomeScreen never reads .value itself, so a change recomposes
    // only the children that read it.
    val searchText = viewModel.searchTextState.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    val mainState = viewModel.mainState.collectAsState()
    val prayTimeState = viewModel.prayTimeState.collectAsState()
    val cardState = viewModel.cardState.collectAsState()
    val prayTimeRamadanState = viewModel.ramadanTimeState.collectAsState()
    val bannerState = viewModel.bannerState.collectAsState()


    HomeScreenContent(
        uiState,
        mainState,
        searchText,
        prayTimeState,
        cardState,
        prayTimeRamadanState,
        bannerState,
        viewModel::onEventDispatcher,
        navigationDispatcher,
        viewModel,
        navigation
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // ON_ANY works as the "no event seen yet" value until the observer below reports a real
    // lifecycle event.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    val navigateToNasia = EventBus.navigateToNasia.collectAsStateWithLifecycle()

    // Keyed on the flag. Emitting false before navigating resets the shared flag, so the
    // navigation happens once per request. The effect then restarts with false and does nothing.
    LaunchedEffect(navigateToNasia.value) {
        if (navigateToNasia.value) {
            EventBus.navigateToNasia.emit(false)
            navigation.navigate("installment") {}
        }
    }

    // Copies every lifecycle event into lifecycleEvent so that the ON_RESUME block at the end of
    // this function can react. The observer is removed on dispose, so a replaced lifecycle never
    // keeps a stale observer.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val viewLifecycleOwner = LocalLifecycleOwner.current

    // When the widgets bottom sheet is dismissed (Canceled), the widgets are reloaded. A returned
    // Value is ignored.
    widgetListener.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
            }

            NavResult.Canceled -> {
                viewModel.onEventDispatcher(HomeIntent.UploadWidgets)
            }
        }
    }
    // Only a returned Value matters here: its Boolean is passed straight into UpdatePrayTime.
    // Cancelling the dialog changes nothing.
    prayTimeListener.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                viewModel.onEventDispatcher(HomeIntent.UpdatePrayTime(result.value))
            }
        }
    }

    DisposableEffect(viewLifecycleOwner) {
        // The observed value is ignored. Any emission simply triggers a fresh notification count
        // request.
        val countObserver = Observer<Any?> {
            viewModel.onEventDispatcher(HomeIntent.GetNotificationCount)
        }
        EventBus.notificationCount.observe(viewLifecycleOwner, countObserver)
        onDispose {
            EventBus.notificationCount.removeObserver(countObserver)
        }
    }

    // Draws no content of its own. It only hosts the language-change state read and its effect
    // inside a composable scope.
    WrappedColumn {
        val changeLanguageState by EventBus.changedLanguage.collectAsState()
        val languageState = changeLanguageState
        // Remembering the observer keeps the same instance across recompositions, so repeated
        // observe calls with the same owner register it only once.
        val storiesObserver = remember {
            Observer<Boolean> { isDone ->
                if (isDone) EventBus.isDoneGetOrder.postValue(true)
            }
        }

        // Runs when mainScreen changes. After refreshing the notification count it puts a new
        // ChangeLanguageState into the bus, so this handling is not repeated for the same change.
        LaunchedEffect(languageState.mainScreen) {
            if (languageState.mainScreen) {
                viewModel.onEventDispatcher(HomeIntent.GetNotificationCount)
                EventBus.changedLanguage.value = ChangeLanguageState()
                EventBus.isDoneStoriesIds.observe(viewLifecycleOwner, storiesObserver)
            }
        }
    }

    val currentEvent = lifecycleEvent.value

    // This branch leaves composition on any other event and comes back on resume. For example,
    // ON_PAUSE followed by ON_RESUME relaunches the effect below, even though its key, the stable
    // MutableState object, never changes.
    if (currentEvent == Lifecycle.Event.ON_RESUME) {
        LaunchedEffect(lifecycleEvent) {
            viewModel.onEventDispatcher(HomeIntent.UpdateCardStatusAndBalance)
            viewModel.onEventDispatcher(HomeIntent.UpdateWallets)
            viewModel.onEventDispatcher(HomeIntent.LoadTestGroup)
            // SwipeRefresh(false) is sent after the three update intents. The Ramadan check runs
            // only when pinCodeEvent is exactly true, so null or false skip it.
            viewModel.onEventDispatcher(HomeIntent.SwipeRefresh(false))
            if (EventBus.pinCodeEvent.value == true) {
                viewModel.onEventDispatcher(HomeIntent.CheckRamadanTime)
            }
        }
    }
}

@Composable
private fun HomeScreenContent(
    uiState: State<HomeUIState>,
    mainState: State<List<MainScreenItem>>,
    searchText: State<String>,
    prayTimeState: State<PrayTimeState>,
    cardState: State<CardUIState>,
    prayTimeRamadanState: State<RamadanTimeUiState>,
    bannerState: State<BannerUIState>,
    onEventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
    viewModel: HomeViewModel,
    navigation: DestinationsNavigator
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // scrollState.value is in pixels and is converted to dp. At density 2.5, for example, the card
    // shows once the scroll passes 180 px (72 dp). derivedStateOf recomposes only when the result
    // crosses this threshold, not on every scrolled pixel.
    val showSearchCard by remember(density) {
        derivedStateOf { with(density) { scrollState.value.toDp() } > 72.dp }
    }
    // The spinner follows uiState.swipeRefresh. A pull only sends SwipeRefreshCount, and the
    // spinner stops when the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.value.swipeRefresh,
        onRefresh = { onEventDispatcher(HomeIntent.SwipeRefreshCount) })

    // pullRefresh sits on the outer Box, so it gets the nested-scroll overscroll from the
    // scrolling Column inside it.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState).background(AlifTheme.colors.backgroundHome),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WrappedColumn {
                WrappedBox {
                    HomeBoxContent(uiState,navigation,onEventDispatcher,navigationDispatcher)
                }
            }
            NewsBannerSection(uiState, navigation, {})
            // While startShimmer is true, a shimmer placeholder replaces every list-driven
            // section.
            if (!uiState.value.startShimmer) {
                // Sections appear in list order. A type string that matches no branch draws
                // nothing, and a repeated type draws its section again.
                mainState.value.forEach {
                    when (it.type) {
                        "favorites" -> {
                            WrappedColumn {
                                FavoriteSection(
                                    uiState,
                                    onEventDispatcher,
                                    navigationDispatcher, navigation
                                )
                            }
                        }
                        "myHome" -> {
                            WrappedColumn {
                                MyHomeSection(
                                    uiState,
                                    navigation,
                                    onEventDispatcher,
                                    navigationDispatcher
                                )
                            }
                        }
                        "stories" -> {
                            SectionHeader(text = stringResource(id = R.string.main_screen_offers_and_life_hacks))
                        }
                        "cards" -> {
                            WrappedColumn {
                                val limitsProfileId =
                                    uiState.value.profileData?.limitsProfileId ?: 1
                                CardsSection(
                                    cardState,
                                    limitsProfileId,
                                    onEventDispatcher,
                                    navigationDispatcher, navigation
                                )
                            }
                        }
                        "namazTime" -> {
                            WrappedColumn {
                                PrayTimeSection(
                                    navigation, prayTimeState, prayTimeRamadanState,
                                    onEventDispatcher,
                                    navigationDispatcher
                                )
                            }
                        }
                        "alifShopOffers" -> {
                            AlifShopOffersSection(uiState = uiState, eventDispatcher = onEventDispatcher)
                        }
                        "alifShop" -> {
                            WrappedColumn {
                                BannersSection(
                                    viewModel,
                                    bannerState,
                                    onEventDispatcher,
                                    navigationDispatcher,
                                    navigation
                                )
                            }
                        }
                    }
                }
            } else {
                ShimmerPreview()
            }
            // Placed outside the shimmer check, so widgets show even while the other sections are
            // loading.
            WidgetsSection(
                uiState,
                onEventDispatcher,
                navigation
            )
        }
        // Declared after the Column, so it draws on top of the scrolled content at the top-start
        // corner, fading in and out as showSearchCard changes.
        AnimatedVisibility(
            visible = showSearchCard,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Card(
                backgroundColor = AlifTheme.colors.surface500
            ) {
                HomeScreenContentHeader(uiState,navigation,onEventDispatcher)
            }
        }

        // Declared last so it draws above both the content and the search card.
        PullRefreshIndicator(
            refreshing = uiState.value.swipeRefresh, state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AlifTheme.colors.primary500,
            scale = true
        )
    }
    // Keyed on all three conditions. If any of them changes during the one-second delay, the
    // effect is cancelled and restarted. The dialog therefore opens only after the conditions have
    // held unchanged for one second. Utils.isPassedPin is read as a key, so a change is seen only
    // on the next recomposition.
    LaunchedEffect(uiState.value.isShowWelcomePrayTime, Utils.isPassedPin, uiState.value.openAddCard) {
        if (Utils.isPassedPin && uiState.value.isShowWelcomePrayTime && !uiState.value.openAddCard) {
            delay(1000)
            navigation.navigate("pray_time_setting_dialog")
        }
    }
}

/**
 * Has no modifier, so the column wraps its content. It stacks children from the top, aligned to
 * the start edge.
 */
@Composable
fun WrappedColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

