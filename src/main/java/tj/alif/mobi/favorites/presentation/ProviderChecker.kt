/*
 * Renders a Compose screen where the user fills in a provider's payment fields and an amount
 * before scheduling an automatic payment. ProviderChecker reads screenState and the fields flow
 * from ProviderCheckerViewModel, sends every user action back as a ProviderCheckerIntent through
 * eventDispatcher, and redraws from the updated state. On first composition for an id it asks the
 * view model to load the provider, and the inputs appear only once screenState.provider is
 * non-null. Navigation leaves through navigationDispatcher: the back icon sends NavigateUp, and
 * the bottom button sends ScheduleAutoPayment with the provider id, amount and converted field
 * list.
 */
package tj.alif.mobi.favorites.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.uz.payment.presentation.screens.myid.MyIdArrowBackIcon
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.TipsPayment
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.PrimaryInput
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.toProviderFieldsModelList
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.favorites.presentation.model.intent.ProviderCheckerIntent
import tj.alif.mobi.favorites.presentation.model.uiState.ProviderCheckState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * Top bar row with a back icon and a title. The title takes the remaining width through weight(1f)
 * and wraps to at most two lines.
 */
@Composable
fun ProviderAppbarContent(
    title: String,
    onBackPressed: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The negative x offset moves the icon button 12dp left, into the row's 16dp horizontal
        // padding.
        IconButton(
            onClick = {
                onBackPressed()
            },
            modifier = Modifier.offset(x = (-12).dp)
        ) {
            MyIdArrowBackIcon()
        }

        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AlifTheme.colors.basic500,
            fontSize = 17.sp,
            maxLines = 2,
            style = AlifTheme.typography.subtitle1,
        )
    }
}

/**
 * The id is sent to the view model in GetProviderById together with isFav. Every callback below
 * reads the screenState captured in the current composition.
 */
@Suppress("LongMethod")
@Composable
fun ProviderChecker(
    id: Int,
    isFav: Boolean = false,
    viewModel: ProviderCheckerViewModel = hiltViewModel(),
    navigationDispatcher: (AutoPaymentNavIntent) -> Unit
) {
    Surface {
        val screenState: ProviderCheckState = viewModel.screenState.value
        // Collected as State, so any change to the field list recomposes the inputs below.
        val fields = viewModel.fields.collectAsState()

        Scaffold(
            modifier = Modifier,
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 1.dp,
                ) {
                    ProviderAppbarContent(
                        title = screenState.title,
                        onBackPressed = {
                            navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
                        }
                    )
                }
            },
            bottomBar = {
                Box(
                    modifier = Modifier.padding(16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DefaultButton(
                        text = stringResource(id = R.string.autopayments_choose_payment_time),
                        enabled = screenState.openNextScreenEnabled,
                        onClick = {
                            if (screenState.amountField.isNotNullOrEmpty()) {
                                navigationDispatcher(
                                    AutoPaymentNavIntent.ScheduleAutoPayment(
                                        id = screenState.provider?.id ?: -1,
                                        amount = screenState.amountField,
                                        fieldList = viewModel.fields.value.toProviderFieldsModelList()
                                    )
                                )
                            }
                        }
                    )
                }
            },
            backgroundColor = AlifTheme.colors.surface500
        ) { paddingValues ->
            LaunchedEffect(id) {
                // The effect is keyed on id, so it runs once per provider id. Recompositions do
                // not reload the provider, but a new id does.
                viewModel.eventDispatcher(
                    ProviderCheckerIntent.GetProviderById(
                        id = id,
                        isFav = isFav
                    )
                )
            }

            // While the provider loads, a full-size loader is drawn at zIndex 1, above the form in
            // the same content area.
            if (screenState.loaderState == LoaderState.LOADING) Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                ShowScreenLoader()
            }

            // A second, separate loading indicator driven by accountLoader rather than
            // loaderState.
            if (screenState.accountLoader == LoaderState.LOADING) ShowLoading()

            // The effect restarts each time startFieldObserver changes. validateFields runs only
            // when the new value is true, including when it is true on first composition.
            LaunchedEffect(screenState.startFieldObserver) {
                if (screenState.startFieldObserver) viewModel.validateFields()
            }

            // The 16dp padding wraps the scroll container, while the Scaffold's paddingValues are
            // applied inside it to the scrolled content.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                screenState.provider?.let { providersPayload ->
                    val isOwnMobile = screenState.isOwnMobile

                    // The loop goes by index over one snapshot of the fields state, so a list
                    // update redraws the whole loop on the next composition.
                    for (index in fields.value.indices) {
                        val field = fields.value[index]

                        val fieldTitle = field.title.orEmpty()
                        val fieldMask = field.mask.orEmpty()

                        // remember is positional, so each interaction source belongs to a loop
                        // index, not to a particular field id.
                        val interactionSource = remember { MutableInteractionSource() }
                        // This check runs during composition, not in an effect. While the input
                        // has focus and touched is false, each recomposition sends the field back
                        // unchanged.
                        if (interactionSource.collectIsFocusedAsState().value) {
                            if (!field.touched) {
                                viewModel.eventDispatcher(
                                    ProviderCheckerIntent.OnFieldTextChanged(field)
                                )
                            }
                        }

                        // A null value becomes empty, and every occurrence of the prefix is
                        // removed. For example, with value "+992900" and prefix "+992" the input
                        // shows "900", and the prefix is passed to PrimaryInput separately.
                        val fieldValue = (field.value ?: "").replace(field.prefix, "")

                        // Only fields whose id is "account" or "account_id" get this effect. It
                        // sends the prefix-stripped value once on entry and again each time
                        // isOwnMobile changes.
                        if (field.id == "account" || field.id == "account_id") {
                            LaunchedEffect(isOwnMobile) {
                                viewModel.eventDispatcher(
                                    ProviderCheckerIntent.OnFieldTextChanged(
                                        field.copy(value = fieldValue)
                                    )
                                )
                            }
                        }

                        // Typed text is sent as a copy of the field with the new value, and the
                        // view model decides the stored state. The error text is resolved against
                        // the current Context on each composition.
                        PrimaryInput(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = fieldValue,
                            prefix = field.prefix,
                            placeholder = fieldTitle,
                            errorText = field.error.asString(LocalContext.current),
                            isError = field.isError,
                            keyboardOptions = field.keyboard,
                            interactionSource = interactionSource,
                            onTextChanged = { fieldText ->
                                viewModel.eventDispatcher(
                                    ProviderCheckerIntent.OnFieldTextChanged(
                                        field.copy(value = fieldText)
                                    )
                                )
                            },
                        )
                    }

                    // The currency sign comes from the loaded provider, which is non-null inside
                    // this let block.
                    val currencySign = UiUtils.getCurrencySign(providersPayload.currency)

                    // Collecting amountFieldStatus here recomposes the block whenever the amount
                    // status changes, and UiUtils maps that status into the sum input's display
                    // data.
                    val inputSumResponseData =
                        UiUtils.getInputSumResponseData(viewModel.amountFieldStatus.collectAsState().value)

                    InputPrimarySum(
                        textValue = screenState.amountField,
                        textChanged = { amount ->
                            viewModel.eventDispatcher(
                                ProviderCheckerIntent.OnAmountChanged(amount)
                            )
                        },
                        sumResponseData = inputSumResponseData,
                        clearTextClicked = {
                            viewModel.eventDispatcher(ProviderCheckerIntent.OnAmountChanged(""))
                        },
                        label = stringResource(id = R.string.amount_title),
                        currency = currencySign,
                        inputFocused = { hasFocus ->
                            if (hasFocus && screenState.amountField.isEmpty()) {
                                // OnAmountFocused is sent only when the input gains focus while
                                // the amount is empty. Focusing a filled amount or losing focus
                                // sends nothing.
                                viewModel.eventDispatcher(ProviderCheckerIntent.OnAmountFocused)
                            }
                        }
                    )

                    if (screenState.accountInfo.isNotEmpty()) {
                        // The tips banner is shown only when accountInfo is non-empty.
                        TipsPayment(payload = screenState.accountInfo)
                    }
                }
            }
        }
    }
}
