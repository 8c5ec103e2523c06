/*
 * Renders a credit status payment form: a top bar with a back button, a scrollable list of
 * provider fields followed by an amount input, and a bottom button that hands the amount and
 * fields to navigation. Data comes from the view model: fields and accounts are collected as
 * Compose state, and the screen state is read through its value. Every edit goes back through
 * eventDispatcher as a CreditStatusIntent, and the view model sends the updated fields back. Field
 * validation starts only once the screen state raises startFieldObserver. The form body appears
 * only when a provider is present.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits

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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.intent.CreditStatusIntent
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.TipsPayment
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * Lays out a back icon button and a title of up to two lines in one row. The button is offset 12dp
 * to the left, into the row's 16dp horizontal padding. The title takes all remaining width through
 * weight, so a long title wraps instead of pushing the button away. The back click is forwarded
 * unchanged to onBackPressed.
 */
@Composable
fun CreditAppbarContent(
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
        IconButton(
            modifier = Modifier.offset(-12.dp, 0.dp),
            onClick = { onBackPressed() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_button_back),
                contentDescription = null,
                tint = AlifTheme.colors.basic500
            )
        }
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            fontSize = 17.sp,
            color = AlifTheme.colors.basic500,
            maxLines = 2,
            style = AlifTheme.typography.subtitle1
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun SalomStatusScreen(
    isFav: Boolean = false,
    viewModel: SalomStatusViewModel = hiltViewModel(),
    navigateTo: (
        statusScreenType: Int,
        amount: String,
        fields: List<FieldState>
    ) -> Unit,
    navigateBack: () -> Unit
) {
    // Read through .value inside lambdas and loops, so each recomposition sees the latest field
    // list.
    val fields = viewModel.fields.collectAsState()
    val screenState = viewModel.screenState.value
    val accounts = viewModel.accountsState.collectAsState()

    // When provider is null, the Column below stays empty: no fields, no amount input and no tips
    // banner.
    val provider = screenState.provider

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Keyed on the flag, so the effect restarts only when startFieldObserver changes.
    // validateFields runs each time it becomes true. A change back to false starts the effect, but
    // it does nothing.
    LaunchedEffect(key1 = screenState.startFieldObserver) {
        if (screenState.startFieldObserver) {
            viewModel.validateFields()
        }
    }

    // The sheet state is shared with the account field's end icon, which is the only code here
    // that opens the sheet.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {},
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 1.dp
                ) {
                    CreditAppbarContent(
                        title = screenState.title,
                        onBackPressed = { navigateBack() }
                    )
                }
            },
            bottomBar = {
                Box(modifier = Modifier.padding(16.dp)) {
                    // The button does nothing until an amount is entered. For example, an
                    // amountField of "" ignores the tap, while "150" calls navigateTo(10, "150",
                    // fields.value) with the current field list.
                    ButtonPrimaryL(
                        text = stringResource(id = R.string.autopayments_choose_payment_time),
                        onClick = {
                            if (screenState.amountField.isNotNullOrEmpty()) {
                                navigateTo(
                                    10,
                                    screenState.amountField,
                                    fields.value,
                                )
                            }
                        }
                    )
                }

            },
            backgroundColor = AlifTheme.colors.background
        ) {

            // Either the screen or the accounts load can show the loader. It is emitted alongside
            // the form, not instead of it, so the form is still composed while loading.
            if (screenState.loaderState == LoaderState.LOADING ||
                accounts.value.loaderState == LoaderState.LOADING
            ) {
                ShowScreenLoader()
            }

            // The fixed 16dp padding is applied first and the Scaffold's inner padding after it,
            // so the top and bottom bar insets are added inside the 16dp margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                if (provider != null) {
                    // Null title or value falls back to an empty string, so InputPrimary always
                    // receives non-null text.
                    fields.value.forEach { field ->
                        val label = field.title ?: ""
                        val mask = field.mask ?: ""
                        val value = field.value ?: ""
                        // Computed per field from its own state, so each input shows its own
                        // response data rather than a shared one.
                        val inputResponseData = UiUtils.getInputResponseData(field)

                        // Only the field with id "account" gets the list icon and the bottom sheet
                        // behaviour. Every other id takes the plain branch below.
                        if (field.id == "account") {
                            InputPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                label = label,
                                textValue = value,
                                textChanged = {
                                    viewModel.eventDispatcher(
                                        CreditStatusIntent.OnFieldTextChanged(
                                            field.copy(value = it)
                                        )
                                    )

                                },
                                hasFocused = {
                                    if (it) {
                                        // Gaining focus re-sends the unchanged field through the
                                        // same intent as a text change. Losing focus sends
                                        // nothing.
                                        viewModel.eventDispatcher(
                                            CreditStatusIntent.OnFieldTextChanged(
                                                field
                                            )
                                        )
                                    }
                                },
                                trailingIcon = R.drawable.ic_show_list_burger,
                                // An empty account opens the account list, otherwise the icon clears it
                                endIconClicked = {
                                    if (value.isEmpty()) {
                                        // show() suspends while the sheet animates, so it runs in
                                        // the composition-scoped coroutine scope rather than
                                        // directly in the click handler.
                                        scope.launch { modalBottomSheetState.show() }
                                    } else {
                                        // Clearing dispatches a copy with an empty value. The next
                                        // click on the icon, with the value now empty, opens the
                                        // sheet instead.
                                        viewModel.eventDispatcher(
                                            CreditStatusIntent.OnFieldTextChanged(
                                                field.copy(value = "")
                                            )
                                        )
                                    }
                                },
                                responseData = inputResponseData,
                            )
                        } else {
                            // Non-account fields pass no trailing icon, and their end icon always
                            // clears the value.
                            InputPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                label = label,
                                textValue = value,
                                textChanged = {
                                    viewModel.eventDispatcher(
                                        CreditStatusIntent.OnFieldTextChanged(
                                            field.copy(value = it)
                                        )
                                    )

                                },
                                hasFocused = {
                                    if (it) {
                                        // Same focus rule as the account field: only gaining focus
                                        // dispatches the current field.
                                        viewModel.eventDispatcher(
                                            CreditStatusIntent.OnFieldTextChanged(
                                                field
                                            )
                                        )
                                    }
                                },
                                endIconClicked = {
                                    viewModel.eventDispatcher(
                                        CreditStatusIntent.OnFieldTextChanged(field.copy(value = ""))
                                    )
                                },
                                responseData = inputResponseData,
                            )
                        }
                    }

                    // The currency sign comes from the provider's currency and is shown beside the
                    // amount.
                    val sign = Utils.getCurrencySign(context, provider.currency)
                    // The amount's response data comes from the view model's separate
                    // amountFieldStatus, not from the field list.
                    val inputResponseData = UiUtils.getInputResponseData(viewModel.amountFieldStatus.value)
                    InputPrimarySum(
                        textValue = screenState.amountField,
                        textChanged = {
                            viewModel.eventDispatcher(CreditStatusIntent.OnAmountChanged(it))
                        },
                        sumResponseData = inputResponseData,
                        inputFocused = {
                            if (it) {
                                // Focusing the amount re-sends the current amountField through
                                // OnAmountChanged, the same intent used for typing.
                                viewModel.eventDispatcher(
                                    CreditStatusIntent.OnAmountChanged(screenState.amountField)
                                )
                            }
                        },
                        label = stringResource(R.string.amount_title),
                        currency = sign,
                        clearTextClicked = {
                            viewModel.eventDispatcher(CreditStatusIntent.OnAmountChanged(""))
                        },
                    )
                    // The tips banner appears only when accountInfo has content. An empty
                    // accountInfo leaves the amount input as the last item.
                    if (screenState.accountInfo.isNotEmpty()) {
                        TipsPayment(payload = screenState.accountInfo)
                    }
                }
            }
        }
    }
}
