/*
 * Builds the Compose screen that saves a payment provider as a favorite, with provider input
 * fields, an amount input, a payment method picker and a save button. AddToFavorite reads
 * screenState and the fields flow from the view model, and sends each user action back as a
 * FavoritesIntent through eventDispatcher. The view model answers by updating that state, which
 * recomposes the screen. The provider is requested once per id, and any navigation the state asks
 * for is forwarded to navigationDispatcher and then reset with DefaultRoute.
 */
package tj.alif.mobi.favorites.presentation.screens.addToFavorite

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.common.enums.PaymentMethodTypes
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.TipsPayment
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.PrimaryInput
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.favorites.presentation.model.intent.FavoritesIntent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/**
 * Stateless top bar whose title and back action come from the caller; it collapses through the
 * scrollBehavior shared with the screen's nested scroll.
 */
@Composable
fun AddToFavAppbar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    onBackPressed: () -> Unit
) {
    val surface500 = AlifTheme.colors.surface500
    val basic500 = AlifTheme.colors.basic500
    // Container and scrolled container use the same surface500, so the bar keeps its color when
    // the content scrolls under it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = surface500,
        scrolledContainerColor = AlifTheme.colors.surface500,
        titleContentColor = basic500
    )
    MediumTopAppBar(
        title = {
            Text(
                title,
                modifier = Modifier,
                color = AlifTheme.colors.basic500,
                fontSize = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AlifTheme.typography.subtitle1
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "Back",
                    tint = AlifTheme.colors.basic500
                )
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

/**
 * Renders the favorite form for the provider with this id; ownMobileProvider is passed to the
 * provider request and also locks every field input.
 */
@Composable
internal fun AddToFavorite(
    id: Int,
    viewModel: AddToFavoriteViewModel = hiltViewModel(),
    ownMobileProvider: Boolean = false,
    navigationDispatcher: (AutoPaymentNavIntent) -> Unit
) {
    // The bar hides while content scrolls up and returns on any scroll down; it is wired to the
    // content through nestedScroll on the Scaffold.
    val scrollBehaviorTopBar = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Surface {
        // Reading .value during composition makes the screen recompose whenever the view model
        // replaces screenState.
        val screenState = viewModel.screenState.value
        val fields = viewModel.fields.collectAsState()
        Scaffold(
            modifier = Modifier
                .nestedScroll(scrollBehaviorTopBar.nestedScrollConnection),
            topBar = {
                AddToFavAppbar(
                    title = screenState.title,
                    scrollBehavior = scrollBehaviorTopBar
                ) {
                    // Back goes straight to navigationDispatcher without passing through the view
                    // model.
                    navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
                }
            },
            bottomBar = {
                Box(modifier = Modifier.padding(16.dp)) {
                    DefaultButton(
                        text = stringResource(id = R.string.save),
                        enabled = screenState.openNextScreenEnabled
                    ) {
                        // Saving needs both openNextScreenEnabled, which enables the button, and a
                        // non-empty amount; otherwise the click does nothing.
                        screenState.apply {
                            if (amountField.isNotNullOrEmpty()) {
                                viewModel.eventDispatcher(FavoritesIntent.OnCreateFavorite)
                            }
                        }
                    }
                }
            },
            containerColor = AlifTheme.colors.surface500
        ) { paddingValues ->

            LaunchedEffect(id) {
                // Keyed on id only, so the provider is fetched once per id, and a change in
                // ownMobileProvider alone does not fetch it again.
                viewModel.eventDispatcher(FavoritesIntent.GetProviderById(id, ownMobileProvider))
            }
            LaunchedEffect(screenState.navigation) {
                // One-shot navigation: after forwarding, DefaultRoute resets the state to Default.
                // Without the reset, a later identical navigation would leave the key unchanged
                // and would not fire.
                if (screenState.navigation != AutoPaymentNavIntent.Default) {
                    navigationDispatcher(screenState.navigation)
                    viewModel.eventDispatcher(FavoritesIntent.DefaultRoute)
                }
            }

            // The dialog stays up while showErrorAlert is set; dismissing it sends DismissAlert so
            // the view model can clear the flag.
            if (screenState.showErrorAlert) {
                InfoDialog(
                    title = stringResource(id = R.string.error),
                    description = screenState.alertMessage,
                    confirmBtnText = stringResource(R.string.got_it),
                    onDismissRequest = { viewModel.eventDispatcher(FavoritesIntent.DismissAlert) }
                )
            }

            // The general loader sits in a full-size box with zIndex 1, so it draws above the
            // form; the account loader below has no such overlay.
            if (screenState.loaderState == LoaderState.LOADING) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    ShowScreenLoader()
                }
            }
            if (screenState.accountLoader == LoaderState.LOADING) {
                ShowScreenLoader()
            }

            // Validation starts when startFieldObserver turns true and runs again only if the flag
            // changes back and forth.
            LaunchedEffect(screenState.startFieldObserver) {
                if (screenState.startFieldObserver) viewModel.validateFields()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Fields, amount and account tips appear only after the provider has loaded, while
                // the payment methods below are always shown.
                screenState.provider?.let { provider ->
                    for (i in 0 until fields.value.size) {
                        val field = fields.value[i]
                        val title = field.title ?: ""
                        val mask = field.mask ?: ""
                        // Each field gets its own interaction source, remembered by its position
                        // in the loop.
                        val interactionSource = remember { MutableInteractionSource() }

                        // When an untouched field gains focus, it is sent to the view model
                        // unchanged. This happens during composition, so it repeats on every
                        // recomposition until the view model returns the field with touched set.
                        if (interactionSource.collectIsFocusedAsState().value && !field.touched) {
                            viewModel.eventDispatcher(FavoritesIntent.OnFieldTextChanged(field))
                        }
                        // The prefix is stripped for display because PrimaryInput draws it
                        // separately; for example, a value of "+7123" with prefix "+7" shows as
                        // "123".
                        val value = (field.value ?: "").replace(field.prefix, "")

                        if (field.id == "account" || field.id == "account_id") {
                            // For account fields, the prefix-stripped value is pushed back to the
                            // view model once per ownMobileProvider value, so the stored value
                            // loses the prefix.
                            LaunchedEffect(ownMobileProvider) {
                                viewModel.eventDispatcher(
                                    FavoritesIntent.OnFieldTextChanged(
                                        fieldState = field.copy(value = value)
                                    )
                                )
                            }
                        }
                        // Inputs are disabled for ownMobileProvider. Each edit sends a copy of the
                        // field with the new text, and the display updates only when the view
                        // model emits the new fields list.
                        PrimaryInput(
                            modifier = Modifier.fillMaxWidth(),
                            text = value,
                            enabled = !ownMobileProvider,
                            prefix = field.prefix,
                            label = title,
                            isError = field.isError,
                            errorText = field.error.asString(LocalContext.current),
                            keyboardOptions = field.keyboard,
                            interactionSource = interactionSource,
                            onTextChanged = {
                                viewModel.eventDispatcher(
                                    FavoritesIntent.OnFieldTextChanged(
                                        fieldState = field.copy(value = it)
                                    )
                                )
                            }
                        )
                    }
                    // Clearing sends an empty amount. OnAmountFocused fires only when the input
                    // gains focus while the amount is empty, and the status line comes from
                    // amountFieldStatus.
                    InputPrimarySum(
                        textValue = screenState.amountField,
                        textChanged = { viewModel.eventDispatcher(FavoritesIntent.OnAmountChanged(it)) },
                        sumResponseData = UiUtils.getInputSumResponseData(viewModel.amountFieldStatus.collectAsState().value),
                        clearTextClicked = { viewModel.eventDispatcher(FavoritesIntent.OnAmountChanged("")) },
                        label = stringResource(id = R.string.amount_title),
                        currency = UiUtils.getCurrencySign(provider.currency),
                        inputFocused = {
                            if (it && screenState.amountField.isEmpty())
                                viewModel.eventDispatcher(FavoritesIntent.OnAmountFocused)
                        }
                    )
                    // The payment tip banner appears only when account info is present.
                    if (screenState.accountInfo.isNotEmpty()) {
                        TipsPayment(payload = screenState.accountInfo)
                    }
                }

                // Only wallet and card methods are offered, with no default preselected; the
                // chosen method type is sent as OnMethodSelected, and the premium argument is not
                // used.
                PaymentMethods(
                    includedPaymentMethods = listOf(
                        PaymentMethodTypes.wallet.name,
                        PaymentMethodTypes.card.name
                    ),
                    defaultMethodId = "",
                    selectedMethod = { mType, premium ->
                        viewModel.eventDispatcher(FavoritesIntent.OnMethodSelected(mType))
                    },
                    addCardClicked = {}
                )
            }
        }
    }
}
