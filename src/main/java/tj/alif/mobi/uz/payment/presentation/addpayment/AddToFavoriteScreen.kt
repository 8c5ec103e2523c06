/*
 * Renders the screen that saves a provider account as a favorite. State flows one way:
 * AddToFavoriteScreen collects the view model's uiState, and AddToFavoriteContent,
 * AddToFavoriteAccountSection and ProviderInfoSection all read that same State object. User
 * actions go back as AddToFavoriteIntent values through eventDispatcher. The createFavState field
 * chooses a loading, error or success overlay drawn after the Scaffold. A string returned from the
 * prefix bottom sheet comes back through resultHandler and is forwarded to the view model as
 * SetPrefix.
 */
package tj.alif.mobi.uz.payment.presentation.addpayment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.SuccessDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.presentation.components.ProviderAccountInfoItem
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.dialog.LoadingDialog
import tj.alif.mobi.uz.payment.presentation.intents.AddToFavoriteIntent
import tj.alif.mobi.uz.payment.presentation.state.AddToFavoriteUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.AddToFavoriteViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.AddToFavoriteViewModelImpl

/**
 * Top-level screen. It wires the view model's state into the Scaffold slots, shows dialogs for the
 * result of creating the favorite, and forwards the prefix sheet result to the view model.
 */
@Composable
fun AddToFavoriteScreen(
    providerId: Int = -1,
    categoryId: Int = 0,
    navigator: DestinationsNavigator,
    viewModel: AddToFavoriteViewModel = hiltViewModel<AddToFavoriteViewModelImpl>(),
    resultHandler: ResultRecipient<PrefixBottomSheetDestination, String>
) {
    // Collection is tied to the lifecycle, so updates stop while the screen is below the started
    // state. The State object itself, not its value, is passed down, so each child reads .value
    // inside its own scope.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The scaffold modifier attaches this behavior's nestedScrollConnection, so it receives the
    // scroll events from the scrolling content below.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val keyboardController = LocalSoftwareKeyboardController.current


    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .pointerInput(Unit) {
                // A tap anywhere on the scaffold hides the soft keyboard. The controller can be
                // null, and in that case the tap does nothing.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The back action pops this screen off the navigator's back stack.
                IconButton(
                    onClick = { navigator.navigateUp() }) {
                }
            }

        },
        floatingActionButton = {
            Box(
                modifier = Modifier.imePadding(),
                contentAlignment = Alignment.Center
            ) {
                // While enablePay is false, the button below stays disabled and cannot start
                // creation.
                val enablePay = uiState.value.enablePay

                // The label depends on categoryId: 0 gives add_to_fav, and any other value,
                // including negatives, gives my_home_adding_payments. One click dispatches
                // GenerateFavoriteFields and then CreateFavorite, always in that order.
                DefaultButton(
                    text = stringResource(id = if (uiState.value.categoryId == 0) R.string.add_to_fav else R.string.my_home_adding_payments),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = enablePay,
                    onClick = {
                        viewModel.eventDispatcher(AddToFavoriteIntent.GenerateFavoriteFields)
                        viewModel.eventDispatcher(AddToFavoriteIntent.CreateFavorite)

                    }
                )
            }

        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = AlifTheme.colors.backgroundHome,
        contentColor = AlifTheme.colors.backgroundHome
    ) { paddingValues ->
        AddToFavoriteContent(
            innerPadding = paddingValues,
            uiState = uiState,
            navigator = navigator,
            eventDispatcher = viewModel::eventDispatcher,
        )
    }

    // Exactly one overlay is chosen per composition from createFavState. States not listed here
    // show nothing.
    when (uiState.value.createFavState) {
        AddToFaveResult.Loading -> LoadingDialog()
        is AddToFaveResult.Error -> {
            // An explicit cast is needed because the compiler cannot smart-cast a value read
            // through State's getter.
            val error = uiState.value.createFavState as AddToFaveResult.Error
            // The effect is keyed on the error object, so recompositions with the same error do
            // not open the error dialog again. Only a new key launches navigation again.
            LaunchedEffect(error) {
                navigator.navigate(ErrorDialogDestination(error.message))
            }
        }
        AddToFaveResult.Success -> {

            // The title requires categoryId greater than 0. For example, categoryId 0 gives
            // fav_success_response, and categoryId 3 gives my_home_fav_added.
            val title = if (uiState.value.categoryId > 0)
                R.string.my_home_fav_added
            else R.string.fav_success_response

            // Dismissing the success dialog leaves this screen by navigating up.
            SuccessDialog(
                title = title,
                onDismiss = { navigator.navigateUp() })
        }
        else -> {}
    }

    // Cancelling the prefix sheet changes nothing. A returned string is sent to the view model as
    // SetPrefix.
    resultHandler.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                viewModel.eventDispatcher(AddToFavoriteIntent.SetPrefix(result.value))
            }
        }
    }


}

/**
 * Scrollable body with the provider's picture and title, the account input section, and the
 * provider info panel, stacked vertically.
 */
@Composable
private fun AddToFavoriteContent(
    innerPadding: PaddingValues,
    uiState: State<AddToFavoriteUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (AddToFavoriteIntent) -> Unit,
) {
    // The Scaffold's inner padding is applied before verticalScroll, so the scrolling area stays
    // clear of the top bar and the floating button slot.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .background(AlifTheme.colors.backgroundHome),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // This request is not remembered, so a new one is built on every recomposition from the
        // current provider image.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(uiState.value.provider?.img)
            .build()

        // Shows a spinner while the image loads and clips the result to a 90dp circle. The null
        // contentDescription marks the image as decorative.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape),
            loading = { CircularProgressIndicator() }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // With no provider loaded, the title renders as an empty string.
        Text(
            text = uiState.value.provider?.title ?: "",
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The section gets the same state, dispatcher and navigator, so its input goes through the
        // same intent path as the rest of the screen.
        AddToFavoriteAccountSection(
            uiState = uiState,
            eventDispatcher = eventDispatcher,
            navigator = navigator
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Shown below the account input. It shows content only once the state asks for a provider
        // check.
        ProviderInfoSection(uiState)

        Spacer(modifier = Modifier.height(12.dp))


    }
}

/**
 * The card fades in and out between full opacity and 0.3 alpha as checkProvider changes. It never
 * fades to fully invisible before leaving.
 */
@Composable
private fun ProviderInfoSection(uiState: State<AddToFavoriteUiState>) {
    AnimatedVisibility(
        visible = uiState.value.checkProvider,
        enter = fadeIn(initialAlpha = 0.3f),
        exit = fadeOut(targetAlpha = 0.3f),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(AlifTheme.colors.surface500),
            horizontalAlignment = Alignment.Start
        ) {
            // With an empty account the column has no children, so the card collapses to zero
            // height.
            if (uiState.value.account.isNotEmpty())
                // Branches are checked in order and the first true one wins. For example, while
                // loadingProviderStatus is true, only the spinner shows even if an error message
                // is already set. If no branch matches, nothing is drawn.
                when {
                    uiState.value.loadingProviderStatus -> {
                        // The 37dp vertical padding reserves space for the spinner while the
                        // lookup runs.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 37.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(26.dp),
                                color = AlifTheme.colors.basic500,
                                trackColor = AlifTheme.colors.surface400
                            )
                        }
                    }

                    // Each entry is drawn as a key and value row, with spacers above and below the
                    // list.
                    uiState.value.accountExtraInfo.isNotEmpty() -> {
                        Spacer(modifier = Modifier.height(4.dp))
                        uiState.value.accountExtraInfo.fastForEach {
                            // Rows are compared by key, not by position. Any row whose key equals
                            // the last row's key hides its divider, so duplicate keys also hide
                            // earlier dividers.
                            val isLast = (it.key == uiState.value.accountExtraInfo.last().key)
                            ProviderAccountInfoItem(
                                key = it.key,
                                value = it.value,
                                hideLine = isLast
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // The provider's info text is used only when no extra account rows are
                    // present.
                    uiState.value.providerInfo.isNotEmpty() -> {
                        Text(
                            text = uiState.value.providerInfo,
                            modifier = Modifier
                                .padding(16.dp)
                                .wrapContentSize(),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.title3
                        )
                    }

                    // The error text comes last in priority. It is centered and drawn in the
                    // theme's error color across the full width.
                    uiState.value.providerErrorMessage.isNotEmpty() -> {
                        Text(
                            text = uiState.value.providerErrorMessage,
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            color = AlifTheme.colors.error,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.title3
                        )
                    }
                }
        }
    }
}
