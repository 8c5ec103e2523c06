/*
 * Builds the payment home screen: a collapsing top bar over a lazy list with a search bar,
 * favourite and home sections, the provider list and an offer section. PaymentMainScreen collects
 * the view model's uiState and hands the State object, the navigator and the view model's
 * eventDispatcher to ProviderMainContent. ProviderMainContent turns user actions into
 * ProviderIntent values or navigation calls. What the list shows depends on providerActionType and
 * isSearch. A language-change flag on EventBus triggers a reload and is then reset to false, so
 * one change causes one reload.
 */
package tj.alif.mobi.uz.payment.presentation.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieConstants
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch
import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.components.FavoriteSection
import tj.alif.mobi.uz.payment.presentation.components.OfferProviderSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderCategoryItem
import tj.alif.mobi.uz.payment.presentation.components.SearchBar
import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderNotFoundSection
import tj.alif.mobi.uz.payment.presentation.destinations.SubProviderScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.sections.MyHomeSection
import tj.alif.mobi.uz.payment.presentation.screens.subprovider.ProviderArgs
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.ProviderMainViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.ProviderViewModelImpl

@Composable
internal fun PaymentMainScreen(
    args: String,
    viewModel: ProviderMainViewModel = hiltViewModel<ProviderViewModelImpl>(),
    navigator: DestinationsNavigator
) {
    // The same scroll behavior is passed to the Scaffold's nestedScroll and to the toolbar, so
    // list scrolling drives the toolbar's collapse state.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // Collection pauses while the lifecycle is below STARTED. The State itself, not its value, is
    // passed down, so children read the latest value when they recompose.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Only ADD_FAVORITE gets the add_to_fav title; every other action type shows home_payment.
    val title = if (state.value.providerActionType == ProviderActionType.ADD_FAVORITE) {
        stringResource(id = R.string.add_to_fav)
    } else {
        stringResource(id = R.string.home_payment)
    }

    // derivedStateOf recomposes only when the boolean flips, not on every fraction change. For
    // example, 0.4 gives false and 0.6 gives true.
    val isCollapsed by remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5 }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Zero insets stop the Scaffold from adding system-bar padding to the content;
    // ProviderMainContent applies only the top padding from the Scaffold values.
    val insets = WindowInsets(0, 0, 0, 0)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlifTheme.colors.background)
            .nestedScroll(connection = scrollBehavior.nestedScrollConnection)
            // Hide the keyboard on any tap on the screen
            .pointerInput(Unit) {
                // With key Unit the detector is never restarted, so it keeps the controller
                // captured on first composition; a null controller makes the tap do nothing.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = {
            CollapsingToolBar(
                isCollapsed = isCollapsed,
                title = title, type = state.value.providerActionType,
                scrollBehavior = scrollBehavior,
                navigator = navigator
            )
        },
        contentWindowInsets = insets) { values ->
        ProviderMainContent(state, navigator, values, viewModel::eventDispatcher)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The flag is read when this composes, and the LaunchedEffect below is keyed on it.
    val localeBroadcastState =
        EventBus.changedLanguage.value

    // Send provider load event when locale is changed
    LaunchedEffect(localeBroadcastState.providerScreen) {
        // The effect also re-runs when the flag turns false, so the guard stops a second load.
        if (localeBroadcastState.providerScreen) {
            viewModel.eventDispatcher(ProviderIntent.Load)
            // The reset runs in the lifecycle owner's scope, not the effect's, so it is not
            // cancelled when the key change restarts the effect. copy keeps the other fields of
            // the broadcast state unchanged.
            lifecycleOwner.lifecycleScope.launch {
                EventBus.changedLanguage.emit(
                    localeBroadcastState.copy(
                        providerScreen = false
                    )
                )
            }
        }
    }
}

/**
 * Renders the screen body from the shared ui state and routes every click either to an intent on
 * eventDispatcher or to a navigator call.
 */
@Composable
private fun ProviderMainContent(
    uiState: State<ProviderUiState>,
    navigator: DestinationsNavigator,
    values: PaddingValues,
    eventDispatcher: (ProviderIntent) -> Unit
) {
    // Only the top padding from the Scaffold is used; the 10dp bottom content padding keeps the
    // last item off the screen edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlifTheme.colors.background)
            .padding(top = values.calculateTopPadding()),
        contentPadding = PaddingValues(bottom = 10.dp),
    ) {
        item {
            // The trailing lambda receives the edited text as a Search intent. Tapping search
            // sends an analytics intent first and then opens the search route.
            SearchBar(searchText = uiState.value.searchText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hasAction = {},
                onSearchClicked = {
                    eventDispatcher(ProviderIntent.SendMixpanelEventForSearch)
                    navigator.navigate("search_main_screen")
                }
            ) {
                eventDispatcher(ProviderIntent.Search(it))
            }
        }

        // Favourites and the home section appear only in PAYMENT mode outside search. Both sit in
        // one item, so they scroll as a unit.
        if (uiState.value.providerActionType == ProviderActionType.PAYMENT && !uiState.value.isSearch) {

            item {
                FavoriteSection(uiState, navigator, eventDispatcher)

                MyHomeSection(uiState, navigator, eventDispatcher)
            }
        }
        // Loading wins over empty: when loadingProvides is true and providers is empty, only the
        // loading section shows.
        if (uiState.value.loadingProvides) {
            item {
                ProviderLoadingSection()
            }
        } else if (uiState.value.providers.isEmpty()) {
            item {
                ProviderNotFoundSection()
            }
        }

        item {
            // The payments header and cash-back banner are hidden during search, as are the
            // favourite sections.
            if (!uiState.value.isSearch) {
                Text(
                    text = stringResource(id = R.string.history_operation_type_payment),
                    style = AlifTheme.typography.subtitle2,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                if (uiState.value.isRandomCashBack) {
                    NewCashBackBanner(uiState)
                }
            }
        }
        val providers = uiState.value.providers
        // Keying by id lets Compose keep item state when the list changes. Ids must be unique,
        // because LazyColumn throws on duplicate keys.
        items(count = providers.size, key = { providers[it].id }) { index ->
            val provider = providers[index]
            ProviderCategoryItem(
                provider,
                uiState.value.isRandomCashBack,
                onItemClick = {
                    if (provider.type == "category") {

                        // Category entries always open the sub-provider screen, passing the
                        // current action type, so favourite mode carries into the sub-list.
                        eventDispatcher.invoke(ProviderIntent.SendMixpanelEventForCategory)
                        navigator.navigate(
                            SubProviderScreenDestination(
                                ProviderArgs(
                                    categoryId = provider.id,
                                    title = provider.title,
                                    type = uiState.value.providerActionType
                                )
                            )
                        )
                    } else {
                        // Non-category providers are routed by action type: PAYMENT goes on to a
                        // per-service choice, and any other type opens the add-to-favourite
                        // screen.
                        when (uiState.value.providerActionType) {
                            ProviderActionType.PAYMENT -> {
                                // serviceName picks a dedicated flow for "atto" and "requisites";
                                // every other service uses the generic payment route.
                                when (provider.serviceName) {
                                    "atto" -> {
                                        navigator.navigate("atto_screen")
                                    }

                                    "requisites" -> {
                                        val requisite = uiState.value.requisite

                                        // A reflection-based Moshi instance is built on each click
                                        // to serialise the route argument.
                                        val moshi = Moshi.Builder()
                                            .add(KotlinJsonAdapterFactory())
                                            .build()

                                        val jsonAdapter =
                                            moshi.adapter(TransferCategoryArgsModel::class.java)

                                        // A null requisite still navigates, with an empty title
                                        // and an empty category list.
                                        val json = jsonAdapter.toJson(
                                            TransferCategoryArgsModel(
                                                title = requisite?.title.orEmpty(),
                                                categories = requisite?.child.orEmpty(),
                                                hasChild = true,
                                                type = "requisites"
                                            )
                                        )

                                        // Uri.encode escapes JSON characters such as slashes and
                                        // question marks that would otherwise break route parsing.
                                        navigator.navigate("transfer_category_screen/${Uri.encode(json)}")

                                    }

                                    else -> {
                                        // The provider id is added as a query parameter. If
                                        // paymentRoute were "pay", provider 42 would open
                                        // "pay?id=42".
                                        navigator.navigate(uiState.value.paymentRoute + "?id=${provider.id}")
                                    }
                                }

                            }

                            else -> {
                                // Any action type other than PAYMENT, ADD_FAVORITE included, lands
                                // here with the provider id.
                                navigator.navigate("add_to_favorite_screen?providerId=${provider.id}")
                            }
                        }
                    }
                })
        }
        // The offer section is always last, whether loading, empty or searching.
        item {
            OfferProviderSection(navigator)
        }
    }
}

/**
 * Draws a 118dp rounded banner: a remote image fills it, a looping Lottie animation shows while
 * the image loads, and a title sits on top.
 */
@Composable
fun NewCashBackBanner(uiState: State<ProviderUiState>) {
    // The clip comes after the padding, so the rounded corners apply to the inset area and not the
    // full width.
    Box(

        modifier = Modifier
            .fillMaxWidth()
            .height(118.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // The URL is uiImageUrl with a fixed file name appended directly, so uiImageUrl must
            // already end with a path separator.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("${uiState.value.uiImageUrl}randomCashBackBanner.png").build(),
                loading = {
                    com.airbnb.lottie.compose.LottieAnimation(
                        composition = ActivityComposition.CASH_BACK_BANNER_LOADING.loadLottie("cashback"),
                        iterations = LottieConstants.IterateForever
                    )
                }, contentDescription = null, modifier = Modifier.matchParentSize()
            )

            // Declared after the image in the same Box, so the text is drawn over it.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 100dp end padding keeps the title in the left part of the banner and makes
                // long text wrap early.
                Text(
                    text = stringResource(id = R.string.provider_cashback_banner_title),
                    modifier = Modifier.padding(start = 16.dp, end = 100.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.title1,
                )
            }
        }
    }
}
