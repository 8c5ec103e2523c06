/*
 * Builds the Compose screen for paying an invoice from InvoicePayViewModel state. It draws the
 * account field, amount field, payment-method picker and forward button, and turns each user edit
 * into an InvoicePayIntent passed to onEventDispatcher. Data moves one way: user input becomes
 * intents, the view model updates its state flows, and recomposition reacts to flags such as
 * showConfirmBottomSheet, loading and confirmPayment. Confirming in the bottom sheet hides the
 * sheet and calls payment(). When confirmPaymentState reports success, the screen builds a
 * PaymentConfirmModel and a bundle and hands them to navigate from an effect.
 */
package tj.alif.mobi.alifservices.presentation.screens.invoice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.alifservices.presentation.model.intent.InvoiceNavigation
import tj.alif.mobi.alifservices.presentation.model.intent.InvoicePayIntent
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.bottom_sheets.PayConfirmBottomSheet
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.alifservices.R
import tj.alif.paymentmethods.data.utils.PaymentInfoHelper
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/**
 * Draws the invoice payment form. The optional PaymentData seeds the view model through
 * initPaymentData and preselects a payment method through its sourceAccountId. navigate receives
 * InvoiceNavigation events for the success screen and for adding a card, while the back icon uses
 * the view's NavController directly.
 */
@Composable
fun InvoicePayScreen(
    data: PaymentData?,
    model: InvoicePayViewModel = hiltViewModel(),
    navigate: (nav: InvoiceNavigation) -> Unit,
) {
    // collectAsState subscribes to the flow, so each new uiState emission recomposes the whole
    // screen and re-runs every branch below.
    val uiState = model.uiState.collectAsState().value
    val provider = uiState.provider
    // The NavController is looked up from the hosting View, not taken from navigate, and the back
    // icon's navigateUp uses it.
    val navController = LocalView.current.findNavController()
    val context = LocalView.current.context

    val confirmPayment = model.confirmPaymentState.collectAsState().value
    // checkInvoiceState drives two things: the spinner in the account field's trailing icon, and
    // the info card under the amount field.
    val checkInvoiceAmount = model.checkInvoiceState.collectAsState().value
    // accountFocus is local to this composable and only changes the divider colour under the
    // account field.
    var accountFocus by remember { mutableStateOf(false) }

    // The constant key makes this effect run once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(true) {
        model.initPaymentData(data, context)
    }

    // All values in this block are recomputed on every recomposition while showConfirmBottomSheet
    // is true.
    if (uiState.showConfirmBottomSheet) {
        val helper = PaymentInfoHelper(context)
        val commissionModel = model.getCommission(context)
        // The amount text is stripped by replaceCommaAndSpace before parsing, converted with the
        // current rate, and suffixed with the selected method's currency sign. It is only used
        // when the method's currency differs from the provider's.
        val convertedAmount = helper.calculateConvertedAmount(
            uiState.amount.replaceCommaAndSpace().toDouble(),
            uiState.currencyRate
        ).plus(" " + Utils.getCurrencySign(context, uiState.selectedMethod!!.currencyCode))

        // The raw amount and the total commission are added as doubles, then formatted in the
        // provider currency. For example, amount "100" with a total commission of 2.5 becomes
        // "102.5" before formatting.
        val calculatedSummWithCommission = Utils.currencyFormatter(
            context,
            (uiState.amount.replaceCommaAndSpace().toDouble()
                    + commissionModel.totalCommission.amountToDouble()).toString(),
            provider!!.currency.toString()
        )

        // When the provider and the selected method use the same currency, the sheet shows the
        // typed amount with the provider's sign and no rate. Otherwise it shows the converted
        // withdrawal amount, the pretty-printed rate and the top-up total including commission.
        val confirmPaymentUiModel = if (provider.currency ==
            uiState.selectedMethod!!.currencyCode
        ) {
            ConfirmPaymentUiModel(
                accountTopUp = uiState.account.text,
                accountWithdrawal = uiState.selectedMethod!!.accountName,
                commission = commissionModel.commissionAmount,
                amountWithdrawal = uiState.amount + " " + Utils.getCurrencySign(context, provider.currency),
            )
        } else ConfirmPaymentUiModel(
            amountWithdrawal = convertedAmount,
            currencyRate = helper.currencyRateToPretty(uiState.currencyRate),
            accountTopUp = uiState.account.text,
            accountWithdrawal = uiState.selectedMethod!!.accountName,
            commission = commissionModel.commissionAmount,
            amountTopUp = calculatedSummWithCommission,
        )

        // Both callbacks first set showConfirmBottomSheet to false, so the sheet closes before
        // payment() is called. Cancel only closes the sheet.
        PayConfirmBottomSheet(confirmPaymentUiModel,
            confirmClicked = {
                model.onEventDispatcher(InvoicePayIntent.ShowConfirmBottomSheet(false))
                model.payment()
            }, cancelClick = {
                model.onEventDispatcher(InvoicePayIntent.ShowConfirmBottomSheet(false))
            }
        )
    }

    // The progress dialog follows uiState.loading: each recomposition calls show or hide again.
    if (uiState.loading) {
        AlifAlert.showProgressDialog(context)
    } else AlifAlert.hideProgressDialog()

    // On success, a receipt model is assembled from uiState and the success screen is opened. On
    // failure with an error message, a dialog is shown instead.
    if (confirmPayment.success) {
        val paymentData = PaymentConfirmModel()

        // The receipt rows are, in order: the first provider field, the current time, the payment
        // method, the commission, and the currency rate if present.
        val refillData = arrayListOf<PaymentConfirmationData>().apply {
            // The field title is cut at the first "(". For example, "Account (12 digits)" becomes
            // "Account " with its trailing space, and a missing title gives "".
            add(
                PaymentConfirmationData(
                    uiState.provider?.fields?.get(0)?.title?.substringBefore("(") ?: "",
                    uiState.account.text
                )
            )
            // The timestamp is taken when this branch composes, not when the server confirmed the
            // payment.
            add(
                PaymentConfirmationData(
                    stringResource(id = R.string.data),
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                )
            )
            add(
                PaymentConfirmationData(
                    stringResource(id = R.string.payment_method),
                    uiState.selectedMethod?.accountName
                )
            )
            add(
                PaymentConfirmationData(
                    stringResource(id = R.string.commission),
                    uiState.commission?.commissionAmount
                )
            )
            // The rate row is added only when a currency rate is known, so a same-currency payment
            // has four rows.
            uiState.currencyRate?.let {
                add(
                    PaymentConfirmationData(
                        stringResource(id = R.string.payment_method_currency_rate),
                        it.currencyRate
                    )
                )
            }
        }

        // Missing provider or method values fall back to "" or 0, so the model is filled even with
        // partial state.
        paymentData.title = uiState.provider?.title ?: ""
        paymentData.amount = uiState.amount
        paymentData.paymentMethod = uiState.selectedMethod?.method ?: ""
        paymentData.serviceId = uiState.provider?.id ?: 0
        paymentData.commission = uiState.commission?.commissionAmount ?: ""
        paymentData.currency = uiState.selectedMethod?.currencyCode ?: ""
        paymentData.sourceAccountId = uiState.selectedMethod?.accountId ?: ""
        paymentData.img = uiState.provider?.img ?: ""
        paymentData.data = refillData
        paymentData.operationType = OperationType.PAYMENT
        paymentData.account = uiState.account.text
        // Inside the success branch, the status is still FAILED when confirmPayment.default is
        // set, and SUCCESS otherwise.
        paymentData.status =
            if (confirmPayment.default) TransactionStatus.FAILED else
                TransactionStatus.SUCCESS

        // The bundle carries the receipt under "paymentConfirmModel" plus provider details.
        // providerFields pairs the first provider field's id with the entered account number.
        val bundle = bundleOf(
            "paymentConfirmModel" to paymentData,
            "balance" to uiState.provider?.info?.balance,
            "receiver" to uiState.provider?.title,
            "title" to uiState.provider?.title,
            "url" to confirmPayment.url,
            "providerFields" to arrayListOf(
                ProviderFieldsModel(
                    uiState.provider!!.fields!![0].id!!, uiState.account.text
                )
            )
        )

        // Keying on confirmPayment makes navigate fire once for each distinct confirmPayment
        // value, rather than on every recomposition of this branch.
        LaunchedEffect(confirmPayment) {
            navigate(
                InvoiceNavigation.NavigateToSuccess(
                    bundle = bundle,
                    url = confirmPayment.url
                )
            )
        }

    } else if (confirmPayment.error.isNotEmpty())
        // Both the button and dismissal call closeAlert, which is expected to clear the error so
        // the dialog stops rendering.
        ConfirmAlertDialog(description = confirmPayment.error,
            positiveButtonText = stringResource(id = R.string.understооd),
            onConfirmClick = { model.closeAlert() },
            onDismissClick = { model.closeAlert() }
        )

    Column(modifier = Modifier.padding(16.dp)) {
        // The whole form renders only after the view model has supplied a provider. Until then the
        // column stays empty.
        if (provider != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back), contentDescription = "icon",
                modifier = Modifier
                    .clickable { navController.navigateUp() }
                    .size(24.dp),
                tint = AlifTheme.colors.basic500
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(vertical = 16.dp)
            ) {
                Text(
                    provider.title.toString(),
                    modifier = Modifier.padding(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.weight(1f))
                // An image path starting with "http" is used as is; otherwise it is prefixed with
                // baseUrl. For example, "/img/p.png" becomes baseUrl + "/img/p.png".
                val url = if (provider.img!!.startsWith("http"))
                    provider.img!!
                else uiState.baseUrl + provider.img!!
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.providers_alif),
                )
            }

            TextField(
                value = uiState.account,
                onValueChange = {
                    val value = it.text.filter { char ->
                        char.isDigit()
                    }
                    model.onEventDispatcher(
                        InvoicePayIntent.AccountChanged(
                            TextFieldValue(value, TextRange(value.length))
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = (-15).dp)
                    .onFocusChanged {
                        // Focus state is stored first, so the divider colour updates even when
                        // validation below returns early.
                        accountFocus = it.hasFocus

                        // When the field loses focus with a non-empty account, the text must fully
                        // match the first provider field's regex. On a mismatch an error is
                        // dispatched and the handler returns, skipping the clearing step.
                        if (!it.hasFocus && uiState.account.text.isNotEmpty()) {
                            if (!uiState.account.text.matches(
                                    Regex(provider.fields!![0].regex!!)
                                )
                            ) {
                                model.onEventDispatcher(
                                    InvoicePayIntent.ChangeAccountInputData(
                                        inputData = InputResponseData(
                                            status = InputStatus.isError.name,
                                            message = context.getString(R.string.error_fill_correctly)
                                        )
                                    )
                                )
                                return@onFocusChanged
                            }
                        }
                        // In every other focus change, an existing error is cleared only if its
                        // message is this screen's "fill correctly" text. Errors with other
                        // messages are left in place.
                        if (uiState.accountInputData.message == context
                                .getString(R.string.error_fill_correctly)
                        ) {
                            model.onEventDispatcher(
                                InvoicePayIntent.ChangeAccountInputData(
                                    inputData = InputResponseData()
                                )
                            )
                        }
                    },
                label = {
                    androidx.compose.material.Text(
                        text = provider.fields!![0].title!!,
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic300
                    )
                },
                textStyle = AlifTheme.typography.title2,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    backgroundColor = colorResource(id = R.color.transparent),
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(id = R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    errorIndicatorColor = colorResource(id = R.color.transparent),
                    unfocusedLabelColor = AlifTheme.colors.basic300,
                    disabledLabelColor = AlifTheme.colors.basic300,
                    errorLabelColor = AlifTheme.colors.basic300,
                    unfocusedIndicatorColor = colorResource(id = R.color.transparent)
                ),
                trailingIcon = {
                    if (checkInvoiceAmount.loading)
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(18.dp)
                                .offset(x = 20.dp),
                            color = AlifTheme.colors.primary500,
                            strokeWidth = 2.dp
                        )
                }
            )
            // An error colour takes precedence over focus: red when in error, primary when focused
            // without error, and surface300 otherwise.
            Divider(
                modifier = Modifier.offset(y = (-5).dp),
                color = if (accountFocus && uiState.accountInputData.status !=
                    InputStatus.isError.name
                )
                    AlifTheme.colors.primary500
                else if (uiState.accountInputData.status == InputStatus.isError.name)
                    AlifTheme.colors.error
                else AlifTheme.colors.surface300, thickness = 1.dp
            )
            // The error message line appears only while the account input status is isError.
            if (uiState.accountInputData.status == InputStatus.isError.name) {
                androidx.compose.material.Text(
                    text = uiState.accountInputData.message.toString(),
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.body3,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Spacer(modifier = Modifier.padding(top = 10.dp))
            // Typing and the clear button both send AmountFieldChanged; clearing sends an empty
            // amount. The context is passed so the view model can build localised messages.
            InputPrimarySum(
                textValue = uiState.amount,
                textChanged = {
                    model.onEventDispatcher(
                        InvoicePayIntent.AmountFieldChanged(
                            amount = it,
                            context = context
                        )
                    )
                },
                sumResponseData = uiState.amountInputData,
                clearTextClicked = {
                    model.onEventDispatcher(
                        InvoicePayIntent.AmountFieldChanged(
                            amount = "",
                            context = context
                        )
                    )
                },
                label = stringResource(id = R.string.amount_title),
                currency = provider.currency ?: "tjs",
                inputFocused = {},
            )

            // The info card needs both a successful invoice check and non-empty text; a successful
            // check with empty text shows nothing.
            if (checkInvoiceAmount.success && checkInvoiceAmount.infoText.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = AlifTheme.colors.note,
                    elevation = 0.dp
                ) {
                    Text(
                        text = checkInvoiceAmount.infoText,
                        modifier = Modifier.padding(12.dp),
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic300,
                    )
                }
            }

            Spacer(modifier = Modifier.padding(vertical = 12.dp))
            // Only wallet and card methods are offered. The second selectedMethod argument is
            // ignored, so only the method object reaches the view model.
            PaymentMethods(
                includedPaymentMethods = listOf(
                    PaymentMethodTypes.wallet.name,
                    PaymentMethodTypes.card.name
                ),
                defaultMethodId = data?.sourceAccountId,
                addCardClicked = {
                    navigate(InvoiceNavigation.NavigateToAddCard)
                },
                selectedMethod = { method, _ ->
                    model.onEventDispatcher(
                        InvoicePayIntent.PaymentMethodChanged(
                            method = method
                        )
                    )
                }
            )

            // The weighted spacer takes the remaining height, which pins the button to the bottom
            // of the column.
            Spacer(modifier = Modifier.weight(1f))
            // The button needs both amountEnable and accountEnable. It only opens the confirmation
            // sheet; the payment starts from that sheet's confirm callback.
            DefaultButton(
                text = stringResource(id = R.string.forward),
                enabled = uiState.amountEnable && uiState.accountEnable,
                onClick = {
                    model.onEventDispatcher(InvoicePayIntent.ShowConfirmBottomSheet(true))
                }
            )
        }
    }
}
