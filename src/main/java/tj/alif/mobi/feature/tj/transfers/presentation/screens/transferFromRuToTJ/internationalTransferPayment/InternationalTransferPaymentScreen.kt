/*
 * Renders a Compose screen where the user picks a payment method, optionally enters a source card
 * number, types an amount and picks a receiver currency for an international transfer, then
 * submits it through InternationalTransferPaymentViewModel. On its first composition it asks the
 * view model to load the methods and store the navigation model. From then on it reads four state
 * flows: UI, card, confirm-payment and info-block data. User actions go back to the view model as
 * InternationalTransferPaymentIntent values. When the confirm state reports success, the screen
 * builds a PaymentConfirmModel, passes it to the navigate callback and calls setDefault on the
 * view model.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.R.color
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.MaskVisualTransformation
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.CurrencyBottomSheet
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.CurrencyItem
import tj.alif.mobi.feature.tj.transfers.presentation.components.InternationalTransferInfoBlock
import tj.alif.mobi.feature.tj.transfers.presentation.components.InternationalTransferInfoBlockViewModel
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferPaymentIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavModel
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent

/**
 * navController is used only for the back arrow, and navigate only for the success hand-off. Both
 * view models default to Hilt-provided instances, so callers normally pass just the navigation
 * model and the callback.
 */
@Composable
fun InternationalTransferPaymentScreen(
    navController: NavController,
    model: InternationalTransferNavModel,
    viewModel: InternationalTransferPaymentViewModel = hiltViewModel(),
    infoViewModel: InternationalTransferInfoBlockViewModel = hiltViewModel(),
    navigate: (InternationalTransferNavigationIntent) -> Unit
) {

    val context = LocalContext.current
    // Each collectAsState().value reads the current snapshot, so any new emission from these flows
    // recomposes the whole screen body, including the branches that dispatch intents.
    val uiState = viewModel.uiState.collectAsState().value
    val cardState = viewModel.cardState.collectAsState().value
    // Holds whether the payment-method dropdown is open. The click handler on the method row and
    // the menu's dismiss and item handlers both write to it.
    var expandedState by remember { mutableStateOf(false) }
    val methodsName = uiState.methodsName
    val state = viewModel.confirmPaymentState.collectAsState().value
    val paymentInfoBlockData = infoViewModel.paymentInfoBlockData.collectAsState().value

    // The key is the constant true, so this block runs once each time the screen enters
    // composition. getMethods is called before setModel, and both calls happen inside the same
    // coroutine.
    LaunchedEffect(true) {
        viewModel.getMethods(context)
        viewModel.setModel(model)
    }

    // The loading dialog is drawn over the screen; the rest of the layout below is still composed
    // underneath it.
    if (uiState.loading) {
        ShowProgressDialog()
    }

    // The sheet is shown only when the view model raises this flag through
    // ShowCurrencyBottomSheet(true). The !! and [0] below require currenciesBottomSheet to be
    // non-null and non-empty whenever the flag is set.
    if (uiState.showCurrencyBottomSheet) {
        CurrencyBottomSheet(
            onDismiss = {
                viewModel.onEventDispatcher(
                    InternationalTransferPaymentIntent.ShowCurrencyBottomSheet(false)
                )
            },
            bottomSheetItem = CurrencyItem(uiState.currenciesBottomSheet!!.map { it.currency }),
            selectedItem = uiState.currenciesBottomSheet!!
                .find { it.selected }?.currency ?: uiState.currenciesBottomSheet!![0].currency,
            itemClick = {
                viewModel.onEventDispatcher(
                    InternationalTransferPaymentIntent.CurrencySelected(it)
                )
                viewModel.onEventDispatcher(
                    InternationalTransferPaymentIntent.ShowCurrencyBottomSheet(false)
                )
            }
        )
    }

    // Success is checked before loading and error. A confirm state that is both successful and
    // loading therefore navigates rather than showing the spinner.
    if (state.success) {
        val paymentConfirmModel = PaymentConfirmModel()
        val list = arrayListOf<PaymentConfirmationData>()

        // The receiver row is added only when the model carries transferByFioModel. Its text is
        // last name, then first name, separated by one space.
        uiState.model?.transferByFioModel?.let {
            list.add(
                PaymentConfirmationData(
                    stringResource(R.string.receiver),
                    "${it.lastName} ${it.firstName}",
                )
            )
        }
        // The timestamp is taken from the device clock at the moment this branch composes. It is
        // formatted as day.month.year hours:minutes with the default locale and time zone.
        list.add(
            PaymentConfirmationData(
                stringResource(R.string.data),
                SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            )
        )
        // This line needs a selected payment method at success time; if selectedPaymentMethod is
        // null, the !! throws during composition.
        list.add(
            PaymentConfirmationData(
                stringResource(R.string.payment_method),
                uiState.selectedPaymentMethod!!.accountName
            )
        )
        // The commission is whatever string the info-block view model last emitted, so it mirrors
        // the value shown in InternationalTransferInfoBlock.
        list.add(
            PaymentConfirmationData(
                stringResource(R.string.commission),
                paymentInfoBlockData.commission
            )
        )
        // The comment row is always added, with an empty value.
        list.add(
            PaymentConfirmationData(
                stringResource(R.string.comment),
                ""
            )
        )
        // The amount is the raw text from the amount field passed through Utils.removeTailZeros.
        // The currency is the source currency, not the receiver currency.
        paymentConfirmModel.amount = Utils.removeTailZeros(uiState.amount)
        paymentConfirmModel.currency = uiState.sourceCurrency
        paymentConfirmModel.data = list
        // state.default set to true marks the result as FAILED; any other success is marked
        // SUCCESS.
        paymentConfirmModel.status =
            if (state.default) TransactionStatus.FAILED else TransactionStatus.SUCCESS

        // The success destination reads the bundle under these three keys. The receiver value
        // requires uiState.model to be non-null, or the !! throws.
        val bundle = bundleOf(
            "paymentConfirmModel" to paymentConfirmModel,
            "receiver" to uiState.model!!.account,
            "url" to state.url
        )

        navigate(
            InternationalTransferNavigationIntent.NavigateToSuccess(
                bundle = bundle,
                web = state.url
            )
        )

        // setDefault runs right after the navigation request; it is the same call the error dialog
        // uses on dismiss.
        viewModel.setDefault()
    } else if (state.isLoading) {
        ShowProgressDialog()
    } else if (state.error.isNotEmpty()) {
        // The error dialog has no title and shows the raw error string. Dismissing it calls
        // setDefault, the same call the success path uses.
        InfoDialog(
            title = "",
            description = state.error,
            confirmBtnText = stringResource(R.string.got_it),
            onDismissRequest = { viewModel.setDefault() }
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back navigation goes straight through navController.navigateUp instead of the navigate
        // callback.
        CustomTopAppBar(
            title = model.title,
            elevation = 0.dp,
            onBackClicked = {
                navController.navigateUp()
            }
        )

        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The receiver card block appears only when receiveType is exactly "card". It shows
            // the account through Utils.maskCardNUmber rather than the raw number.
            if (uiState.model?.receiveType == "card") {
                val cardNumber = Utils.maskCardNUmber(uiState.model!!.account)
                val brand = uiState.model!!.brand
                // Brand matching is exact and case-sensitive: "VISA" and "MASTER" get their own
                // logos, and any other value, such as "visa" or an unknown brand, falls back to
                // ic_korti_milli_logo.
                val image = when (brand) {
                    "VISA" -> {
                        R.drawable.card_visa
                    }

                    "MASTER" -> {
                        R.drawable.card_mastercard
                    }

                    else -> {
                        R.drawable.ic_korti_milli_logo
                    }
                }
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AlifTheme.colors.surface400)
                        .padding(16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            stringResource(R.string.receiver),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Text(
                            cardNumber,
                            modifier = Modifier
                                .padding(top = 4.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle1
                        )
                    }
                    // This weighted spacer takes up the free width, which pushes the brand logo to
                    // the right edge of the row.
                    Spacer(Modifier.weight(1f))

                    Image(
                        painter = painterResource(image),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }

            // The method picker is shown only for a non-empty list, which ensures methodsName[0]
            // exists on the next line.
            if (uiState.methodsName.isNotEmpty()) {
                // remember has no key, so the initial value is fixed at the first composition. If
                // methodsName later changes, the shown selection is not reset and can name a
                // method that is no longer in the list.
                val selectedOption = remember { mutableStateOf(methodsName[0]) }
                // This reports the initial selection to the view model once. Without it, the view
                // model would not learn the default method until the user picked one from the
                // menu.
                LaunchedEffect(true) {
                    viewModel.onEventDispatcher(
                        InternationalTransferPaymentIntent.ChangeSelectedMethod(
                            selectedOption.value
                        )
                    )
                }

                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.transfer_card_for_payment),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier.clickable {
                        // Tapping anywhere on the row toggles the menu, so a second tap closes a
                        // menu that is already open.
                        expandedState = !expandedState
                    },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = selectedOption.value,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drop_down),
                        contentDescription = null,
                        tint = AlifTheme.colors.basic500
                    )
                    // The menu is declared inside the row, so it anchors to the row rather than to
                    // the whole column.
                    DropdownMenu(
                        expanded = expandedState,
                        onDismissRequest = { expandedState = false },
                    ) {
                        // Each item updates the view model and the local selection in the same
                        // click, then closes the menu, which keeps the label and the view-model
                        // state in step.
                        methodsName.forEach { s ->
                            DropdownMenuItem(
                                onClick = {
                                    viewModel.onEventDispatcher(
                                        InternationalTransferPaymentIntent.ChangeSelectedMethod(s)
                                    )
                                    selectedOption.value = s
                                    expandedState = false
                                }
                            ) {
                                Text(s)
                            }
                        }
                    }
                }
                // This thin spacer draws the underline below the method row; the same pattern is
                // used under the currency row.
                Spacer(
                    Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AlifTheme.colors.surface300)
                )

                // The card input appears only when the displayed method name equals this localized
                // string. This works only if the method names produced by getMethods contain that
                // exact string for the current locale.
                if (selectedOption.value == stringResource(R.string.int_transfer_without_card)) {
                    // This dispatch runs on every recomposition of this branch. It enables the
                    // card only when the card status string equals the enum name, for example
                    // "isSuccess"; an empty or error status disables it.
                    viewModel.onEventDispatcher(
                        InternationalTransferPaymentIntent.CardEnabled(
                            cardState.cardInputResponseData.status == InputStatus.isSuccess.name
                        )
                    )
                    // Local focus flag, set by onFocusChanged and read by the divider to pick its
                    // colour.
                    val hasFocus = remember { mutableStateOf(false) }

                    Spacer(Modifier.height(20.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextField(
                            value = cardState.sourceCardNumber,
                            onValueChange = {
                                if (it.text.length < 10 && it.text.isDigitsOnly()) {
                                    viewModel.onEventDispatcher(
                                        InternationalTransferPaymentIntent.SourceCardNumberChange(it)
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(x = (-15).dp)
                                .onFocusChanged {
                                    hasFocus.value = it.hasFocus
                                },
                            label = {
                                Text(text = stringResource(R.string.card_number))
                            },
                            placeholder = {
                                Text(text = "0000 0000 0")
                            },
                            trailingIcon = {
                                if (cardState.loading) {
                                    // The trailing slot shows a spinner while the card lookup is
                                    // loading, a check mark once the status is isSuccess, and
                                    // nothing otherwise.
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .size(18.dp)
                                            .offset(20.dp, 5.dp),
                                        color = AlifTheme.colors.primary500,
                                        strokeWidth = 2.dp
                                    )
                                } else if (cardState.cardInputResponseData.status == InputStatus.isSuccess.name) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_check_new),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(20.dp)
                                            .offset(20.dp, 5.dp),
                                        tint = AlifTheme.colors.basic500
                                    )
                                }
                            },
                            visualTransformation = MaskVisualTransformation("#### #### #"),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = AlifTheme.colors.basic500,
                                backgroundColor = colorResource(color.transparent),
                                cursorColor = AlifTheme.colors.primary500,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                errorIndicatorColor = colorResource(color.transparent)
                            )
                        )
                        // The divider colour follows a fixed priority: the error colour when the
                        // card status is isError, otherwise the primary colour while focused,
                        // otherwise the neutral surface colour.
                        Divider(
                            modifier = Modifier.offset(y = (-5).dp),
                            color = if (cardState.cardInputResponseData.status == InputStatus.isError.name) {
                                AlifTheme.colors.error
                            } else if (hasFocus.value) {
                                AlifTheme.colors.primary500
                            } else {
                                AlifTheme.colors.surface300
                            },
                            thickness = 1.dp
                        )
                        // The message text is shown only for the error status, directly below the
                        // divider it recolours.
                        if (cardState.cardInputResponseData.status == InputStatus.isError.name) {
                            Text(
                                cardState.cardInputResponseData.message.toString(),
                                modifier = Modifier.padding(top = 4.dp),
                                color = AlifTheme.colors.error,
                                style = AlifTheme.typography.body3
                            )
                        }
                    }
                } else {
                    // For any other method, card input is not needed, so the card is always
                    // reported as enabled and only the amount flag can disable the forward button.
                    // This dispatch also repeats on each recomposition.
                    viewModel.onEventDispatcher(
                        InternationalTransferPaymentIntent.CardEnabled(
                            true
                        )
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            val amount = uiState.amount
            InputPrimarySum(
                label = stringResource(id = R.string.amount_title),
                textValue = amount,
                textChanged = {
                    viewModel.onEventDispatcher(
                        InternationalTransferPaymentIntent.AmountChanged(it, context)
                    )
                },
                sumResponseData = uiState.sumInputResponseData,
                clearTextClicked = {
                    viewModel.onEventDispatcher(
                        InternationalTransferPaymentIntent.AmountChanged("", context)
                    )
                },
                currency = Utils.getCurrencySign(
                    context,
                    uiState.sourceCurrency.lowercase()
                ),
                inputFocused = {}
            )

            Spacer(Modifier.height(20.dp))

            // The receiver-currency row exists only when a currency list has been loaded. Tapping
            // it raises the flag that shows the bottom sheet near the top of this function.
            if (uiState.currenciesBottomSheet != null) {
                Text(
                    text = stringResource(R.string.receiver_сurrency),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clickable {
                            viewModel.onEventDispatcher(
                                InternationalTransferPaymentIntent.ShowCurrencyBottomSheet(
                                    true
                                )
                            )
                        },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This shows the selected code in upper case, or the first item's code when
                    // none is marked selected. For example, with usd and rub and no selection, it
                    // shows "USD".
                    Text(
                        text = uiState.currenciesBottomSheet!!
                            .find { it.selected }?.currency?.uppercase() ?: uiState.currenciesBottomSheet!![0].currency.uppercase(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drop_down),
                        contentDescription = null,
                        tint = AlifTheme.colors.basic500
                    )
                }
                Spacer(
                    Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AlifTheme.colors.surface300)
                )
                Spacer(Modifier.height(20.dp))
            }

            // The info block is shown only once a payment method is selected. The source account
            // is a copy of that method with its currencyCode replaced by the lowercased source
            // currency, so the block works in the currency the amount is typed in.
            if (uiState.selectedPaymentMethod != null) {
                InternationalTransferInfoBlock(
                    totalAmount = uiState.amount.amountToDouble(),
                    sourceAccount = uiState.selectedPaymentMethod!!.copy(
                        currencyCode = uiState.sourceCurrency.lowercase()
                    ),
                    destinationAccount = PaymentMethodProps(
                        uiState.model!!.account,
                        uiState.model!!.account,
                        "",
                        "",
                        uiState.destCurrency,
                        false,
                        false,
                        "card",
                        "",
                        uiState.model!!.gate,
                        null
                    ),
                    operationType = OperationType.C2C.value,
                    currencyChanges = uiState.currencyChanged
                )
            }

            // The weighted spacer takes up the remaining height inside the padded column, which
            // places the forward button at the bottom.
            Spacer(Modifier.weight(1f))

            // The button needs both the amount flag and the card flag from the view model. On
            // click it rebuilds the destination from the model and passes the amount text
            // unchanged to transfer, whose result comes back through confirmPaymentState.
            ButtonPrimaryL(
                text = stringResource(id = R.string.forward),
                enabled = uiState.amountEnabled && uiState.cardEnabled,
                onClick = {
                    viewModel.transfer(
                        PaymentMethodProps(
                            uiState.model!!.account,
                            uiState.model!!.account,
                            "",
                            "",
                            uiState.destCurrency,
                            false,
                            false,
                            uiState.model!!.receiveType,
                            "",
                            uiState.model!!.gate,
                            null
                        ),
                        uiState.amount
                    )
                }
            )
        }
    }
}
