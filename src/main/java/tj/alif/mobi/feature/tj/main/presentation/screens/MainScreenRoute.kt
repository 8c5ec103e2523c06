/*
 * Builds the home screen in Compose. Content keeps the notification badge count fresh through a
 * lifecycle observer and an event-bus observer, then hands off to MainScreenContent.
 * MainScreenContent collects the view model's flows and draws one scrolling column whose middle
 * sections follow the order of the mainState entries. A pinned card fades in once the list is
 * scrolled, and a pull-to-refresh indicator sits on top. Children get two callbacks:
 * eventDispatcher sends intents to the view model, and navigationDispatcher asks the caller to
 * navigate. While uiState.startShimmer is true, placeholders replace the main block and every
 * section.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import tj.alif.currency_presentation.navigation.CurrencyNavigation
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.mainscreen.banners.IdentificationMainBanner
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.ShimmerPreview
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.components.GradientItem
import tj.alif.mobi.feature.tj.main.presentation.components.MainAppBar
import tj.alif.mobi.feature.tj.main.presentation.components.MainBackground
import tj.alif.mobi.feature.tj.main.presentation.components.MainBlock
import tj.alif.mobi.feature.tj.main.presentation.components.WidgetsSection
import tj.alif.mobi.feature.tj.main.presentation.shimmers.MainBlockShimmer
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

/**
 * The pull-refresh APIs used below belong to the experimental Material API, so the opt-in covers
 * the whole object.
 */
@OptIn(ExperimentalMaterialApi::class)
object MainScreenRoute {

    /**
     * Entry composable. loggedIn is only forwarded and drives the pin dialog flag.
     * navigationDispatcher defaults to a no-op, so nothing navigates unless the caller supplies
     * one.
     */
    @Composable
    fun Content(
        loggedIn: Boolean = false,
        viewModel: MainViewModel,
        navigationDispatcher: (MainIntent) -> Unit = {}
    ) {
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        // Holds the most recent lifecycle event. It starts as ON_ANY so the resume check below
        // stays false until a real event arrives. addObserver replays the events up to the current
        // state, so a screen entered while already resumed still receives ON_RESUME.
        val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        // Keyed on the lifecycle. If the owner changes, onDispose removes the old observer before
        // a new one is added, so no stale observer keeps writing into lifecycleEvent.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                lifecycleEvent.value = event
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }

        DisposableEffect(lifecycleOwner) {
            // The emitted value is ignored: any emission on notificationCount only triggers a
            // fresh GetNotificationCount request. A LiveData that already holds a value delivers
            // it to a newly active observer, so this can also fire once on entry.
            val countObserver = Observer<Any?> {
                viewModel.onEventDispatcher(intent = MainIntent.GetNotificationCount)
            }
            EventBus.notificationCount.observe(lifecycleOwner, countObserver)
            onDispose {
                // Removal is explicit because this composable can leave composition while
                // lifecycleOwner is still alive. Otherwise the observer would keep dispatching
                // intents.
                EventBus.notificationCount.removeObserver(countObserver)
            }
        }
        // The effect key is the remembered MutableState object, which never changes, so the
        // request runs once each time this branch enters composition. For example, ON_PAUSE drops
        // the branch and cancels the effect, and the next ON_RESUME re-enters it and fetches the
        // count again.
        if (lifecycleEvent.value == Lifecycle.Event.ON_RESUME) {
            LaunchedEffect(key1 = lifecycleEvent) {
                viewModel.onEventDispatcher(MainIntent.GetNotificationCount)
            }
        }

        MainScreenContent(
            loggedIn = loggedIn,
            viewModel = viewModel,
            eventDispatcher = viewModel::onEventDispatcher,
            navigationDispatcher = navigationDispatcher
        )
    }

    @Composable
    private fun MainScreenContent(
        loggedIn: Boolean = false,
        viewModel: MainViewModel,
        eventDispatcher: (intent: MainIntent) -> Unit,
        navigationDispatcher: (intent: MainIntent) -> Unit,
    ) {
        // Most flows stay as State objects and are passed down that way, so children and
        // applyMainScreenEffects read .value themselves. Only mainState is unwrapped with by.
        val uiState = viewModel.uiState.collectAsState()
        val mainState by viewModel.mainState.collectAsState()
        val categoriesState = viewModel.categoriesState.collectAsState()
        val cashBacksState = viewModel.cashBacksState.collectAsState()
        val storiesState = viewModel.storiesState.collectAsState()
        val cardsState = viewModel.cardsState.collectAsState()
        // Used directly, without collecting, as an effect key and as an argument to
        // applyMainScreenEffects.
        val addCardBottomSheetState = viewModel.addCardBottomSheetState
        val cardOrderedState = viewModel.cardOrderedUiState.collectAsState()
        val miniAppState = viewModel.miniAppState.collectAsState()
        val subscriptionState = viewModel.subscription.collectAsState()

        val scrollState = rememberScrollState()
        // derivedStateOf recomposes readers only when the past-threshold flag flips, not on every
        // scrolled pixel.
        val visibility by remember {
            derivedStateOf(ScrollPastThreshold(scrollState))
        }
        val swipeRefresh = uiState.value.swipeRefresh
        // The indicator keeps spinning until the view model clears swipeRefresh. Pulling only
        // dispatches SwipeRefreshCount.
        val refreshState = rememberPullRefreshState(
            refreshing = swipeRefresh,
            onRefresh = { eventDispatcher(MainIntent.SwipeRefreshCount) }
        )
        // Starts false. LaunchedEffect(loggedIn) below can only set it to true, so a later false
        // can come only from the dismissal callback, which writes its argument as is.
        val pinDialogShown = remember { mutableStateOf(false) }
        HandlePinDialogDismissed(
            doAction = { dismissed ->
                pinDialogShown.value = dismissed
            }
        )
        // Reruns when loggedIn changes. A change to false leaves the flag untouched.
        LaunchedEffect(loggedIn) {
            if (loggedIn) {
                pinDialogShown.value = true
            }
        }

        // applyMainScreenEffects reruns whenever the wallet status, the bottom sheet state object or the
        // pin dialog flag changes. Because the pin flag is a key, login and pin dismissal both
        // retrigger it.
        LaunchedEffect(
            uiState.value.walletVerifiedStatus,
            addCardBottomSheetState,
            pinDialogShown.value
        ) {
            // Receives the pin flag's MutableState rather than its current value. That lets it
            // read the live flag and change it, and any change to a key restarts this effect.
            applyMainScreenEffects(
                uiState,
                viewModel,
                navigationDispatcher,
                addCardBottomSheetState,
                eventDispatcher,
                pinDialogShown
            )
        }

        // Layers stack in declaration order: the scrolling column, then the pinned card, then the
        // refresh indicator, which is drawn last and so lies on top. pullRefresh on the outer Box
        // picks up overscroll from the inner vertical scroll.
        Box(
            modifier = Modifier
                .pullRefresh(refreshState)
                .background(AlifTheme.colors.backgroundHome)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        state = scrollState
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box {
                        // Background and gradient share bottom-center alignment and sit beneath
                        // the app bar column in the enclosing Box.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            MainBackground(uiState)
                            GradientItem()
                        }
                        Column {
                            Spacer(modifier = Modifier.size(64.dp))
                            // firstname falls back to lastName only when firstName is an empty
                            // string. A null profile or null firstName yields "": firstName ""
                            // with lastName "B" gives "B", but firstName null gives "". letter
                            // joins the first character of each name, using "" for a null or empty
                            // part, then uppercases the result. For example, "anna" and "lee" give
                            // "AL", and an empty firstName with "lee" gives "L". Tapping
                            // notifications saves a count of 0 before navigating.
                            MainAppBar(
                                firstname = uiState.value.profileData?.firstName?.let {
                                    if (it.isEmpty()) {
                                        uiState.value.profileData!!.lastName
                                    } else {
                                        it
                                    }
                                } ?: "",
                                avatarUrl = uiState.value.profileData?.imageUrl ?: "",
                                authToken = uiState.value.authToken,
                                badgeCount = uiState.value.badgeCount,
                                walletConfirmStatus = uiState.value.walletVerifiedStatus,
                                avatarBackgroundColor = uiState.value.avatarBackgroundColor,
                                letter = "${
                                    uiState.value.profileData?.firstName.isNullOrEmpty().let {
                                        if (it) {
                                            ""
                                        } else {
                                            uiState.value.profileData?.firstName?.first()
                                        }
                                    }.toString() + uiState.value.profileData?.lastName.isNullOrEmpty()
                                        .let {
                                            if (it) {
                                                ""
                                            } else {
                                                uiState.value.profileData?.lastName?.first()
                                            }
                                        }.toString()
                                }".uppercase(),
                                avatarType = subscriptionState.value,
                                onProfileClick = {
                                    navigationDispatcher(MainIntent.OpenProfile)
                                },
                                onSearchClick = {},
                                onNotificationClick = {
                                    eventDispatcher(MainIntent.SaveNotificationCount(0))
                                    navigationDispatcher(MainIntent.OpenNotification)
                                }
                            )
                            Spacer(modifier = Modifier.size(12.dp))
                            // While loading, the shimmer takes MainBlock's place inside the same
                            // column under the app bar.
                            if (uiState.value.startShimmer) {
                                MainBlockShimmer()
                            } else {
                                MainBlock(
                                    uiState,
                                    eventDispatcher,
                                    navigationDispatcher
                                )
                            }
                        }
                    }
                }

                // Identification banner for users with limits profile 3
                if (uiState.value.profileData?.limitsProfileId == 3 && !uiState.value.startShimmer) {
                    // A null profile makes the comparison false, so the banner stays hidden. It is
                    // also hidden while the shimmer is showing.
                    Box(
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    ) {
                        IdentificationMainBanner {
                            navigationDispatcher(MainIntent.OpenIdentificationScreen)
                        }
                    }
                }

                // A single ShimmerPreview stands in for all mainState sections while loading.
                if (uiState.value.startShimmer) {
                    ShimmerPreview()
                } else {
                    // Sections render in mainState list order, matched on exact type strings.
                    // Unknown types render nothing, and a type listed twice renders its section
                    // twice. Each known type gets its own 20dp top spacer.
                    mainState.forEach { item ->
                        when (item.type) {
                            "payments" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                CategoriesSection(categoriesState, navigationDispatcher)
                            }

                            "cards" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                CardsSection(cardOrderedState, cardsState, navigationDispatcher)
                            }

                            "bannersBlockTj" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                ServiceSection(miniAppState, navigationDispatcher)
                            }

                            "currencyRates" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                Column(modifier = Modifier) {
                                    SectionHeader(
                                        text = stringResource(R.string.rates_home_title),
                                        additionalText = stringResource(R.string.convertor),
                                        isAdditionalTextClickable = true,
                                        onAdditionalClick = {
                                            navigationDispatcher(MainIntent.OpenCurrencyConvertor)
                                        }
                                    )
                                    CurrencyNavigation(navigateTo = TransferCategoryNoOpHandler)
                                }
                            }

                            "cashbacks" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                CashBacksSection(cashBacksState, navigationDispatcher)
                            }

                            "stories" -> {
                                Spacer(modifier = Modifier.padding(top = 20.dp))
                                // Keyed on Unit, so local stories load once when this item enters
                                // composition, not on every recomposition. If startShimmer turns
                                // true and then false again, the item re-enters composition and
                                // the load runs again.
                                LaunchedEffect(Unit) {
                                    loadLocalStories(eventDispatcher)
                                }
                                StoriesSection(storiesState, navigationDispatcher)
                            }

                            else -> {}
                        }
                    }
                }
                // Widgets and the bottom spacer sit outside the shimmer branch, so they show even
                // while loading.
                WidgetsSection(uiState = uiState, eventDispatcher = eventDispatcher)
                Spacer(modifier = Modifier.size(20.dp))
            }

            // The pinned app bar card fades in once the list is scrolled past the app bar, and
            // fades out when it comes back near the top.
            AnimatedVisibility(
                visible = visibility,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Overlays the top of the Box above the scrolling content and receives the same
                // state and dispatchers as the in-list app bar.
                MainScreenCard(
                    uiState = uiState,
                    navigationDispatcher = navigationDispatcher,
                    eventDispatcher = eventDispatcher
                )
            }

            // Reads swipeRefresh directly, the same value that feeds refreshState. scale = true
            // makes the indicator grow and shrink as it appears and disappears, and TopCenter
            // alignment places it above all other layers.
            PullRefreshIndicator(
                refreshing = uiState.value.swipeRefresh,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AlifTheme.colors.primary500,
                scale = true
            )
        }
    }
}
