/*
 * Drives a Compose screen for paying a mobile operator: the user types a phone number and an
 * amount, picks a payment method, and confirms. Two state flows from PaymentMobileViewModel,
 * uiState and confirmPaymentState, are collected here, and user actions go back either as
 * PaymentMobileIntent values through onEventDispatcher or as direct view-model calls. The forward
 * button either opens a confirmation bottom sheet, whose confirm calls payMobileOperator, or, for
 * the "installments" method, raises the salomSelected flag, which the screen turns into
 * navigation. When the confirm state reports success, a PaymentConfirmModel and a bundle are built
 * and passed to navigate. A non-empty error shows a dialog that closeAlert dismisses.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.paymentMobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.bottom_sheets.PayConfirmBottomSheet
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.MaskVisualTransformation
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.PaymentMobileIntent
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.PaymentMobileNavIntent
import tj.alif.mobi.providers.payment_mobile.R
import tj.alif.paymentmethods.data.utils.PaymentInfoHelper
import tj.alif.paymentmethods.presentation.components.PaymentMethods

@Composable
fun PaymentMobileScreen(
    provider: ProvidersPayload,
    phone: String,
    model: PaymentMobileViewModel = hiltViewModel(),
    navigate: (PaymentMobileNavIntent) -> Unit
) {
    // Both flows are read through State holders, so any emission recomposes the whole screen and
    // every branch below is evaluated again against the latest values.
    val uiState = model.uiState.collectAsState()
    val successState = model.confirmPaymentState.collectAsState()
    // The controller comes from the hosting View rather than from a Compose navigation graph, and
    // only the back icon uses it; every other transition goes through the navigate callback.
    val navController = LocalView.current.findNavController()
    val context = LocalContext.current

    // The constant key makes this block run once when the screen enters composition, not on each
    // recomposition. The provider and phone are pushed into the view model first, then the base
    // URL and the limit are requested.
    LaunchedEffect(true) {
        model.updateProvider(provider, phone)
        model.getBaseUrl()
        model.getSalomLimit()
    }


    // This branch runs during composition and builds the result on every recomposition while
    // success stays true. It navigates once per confirm state, from an effect.
    if (successState.value.success) {
        // Every field falls back to an empty string or 0 when the provider, selected method or
        // commission is still null, so the model can be built from partial state.
        val data = PaymentConfirmModel().apply {
            title = uiState.value.provider?.title ?: ""
            amount = uiState.value.amount.text
            paymentMethod = uiState.value.selectedMethod?.method ?: ""
            serviceId = uiState.value.provider?.id ?: 0
            commission = uiState.value.commission?.commissionAmount ?: ""
            currency = uiState.value.selectedMethod?.currencyCode ?: ""
            sourceAccountId = uiState.value.selectedMethod?.accountId ?: ""
            img = uiState.value.provider?.img ?: ""
            this.data = ArrayList<PaymentConfirmationData>().apply {
                // substringBefore returns the whole title when it has no "(", so a title "Number
                // (x)" gives the label "Number " with its trailing space, while "Number" stays as
                // it is.
                val key =
                    uiState.value.provider?.fields?.get(0)?.title?.substringBefore("(") ?: ""
                val value = uiState.value.phoneNumber.text
                add(PaymentConfirmationData(key, value))

                // The date row holds the moment of composition in dd.MM.yyyy HH:mm, so each
                // recomposition in this branch stamps the current minute again.
                add(
                    PaymentConfirmationData(
                        stringResource(R.string.data),
                        SimpleDateFormat("dd.MM.yyyy HH:mm").format(
                            Date()
                        )
                    )
                )
                add(
                    PaymentConfirmationData(
                        stringResource(R.string.payment_method),
                        uiState.value.selectedMethod?.accountName
                    )
                )

                add(
                    PaymentConfirmationData(
                        stringResource(R.string.commission),
                        uiState.value.commission?.commissionAmount
                    )
                )

                // The rate row is added only when a currency rate exists, which happens for a
                // cross-currency payment; the non-null assertion relies on this check.
                if (uiState.value.currencyRate != null)
                    add(
                        PaymentConfirmationData(
                            stringResource(R.string.payment_method_currency_rate),
                            uiState.value.currencyRate!!.currencyRate
                        )
                    )
            }
            operationType = OperationType.PAYMENT
            account = uiState.value.phoneNumber.text
            // The default flag of the confirm state picks the status: true gives FAILED, false
            // gives SUCCESS, even though this branch is reached only when success is true.
            status = if (successState.value.default) TransactionStatus.FAILED else TransactionStatus.SUCCESS
        }

        // The bundle carries the confirm model plus the provider balance, title and the URL from
        // the confirm state. providerFields asserts that the provider has at least one field with
        // a non-null id, which is paired with the typed phone number.
        val bundle = bundleOf(
            "paymentConfirmModel" to data,
            "balance" to uiState.value.provider?.info?.balance,
            "receiver" to uiState.value.provider?.title,
            "title" to uiState.value.provider?.title,
            "url" to successState.value.url,
            "providerFields" to arrayListOf(
                ProviderFieldsModel(
                    id = uiState.value.provider?.fields!![0].id!!,
                    value = uiState.value.phoneNumber.text
                )
            ),
        )

        LaunchedEffect(successState.value) {
            // openWeb chooses the destination: the web view when it is set, otherwise the success
            // screen. Both destinations receive the same bundle.
            if (successState.value.openWeb)
                navigate(PaymentMobileNavIntent.NavigateToWebKit(bundle))
            else
                navigate(PaymentMobileNavIntent.NavigateToSuccess(bundle))
        }
    } else if (successState.value.error.isNotEmpty()) {
        // Confirm and dismiss both call closeAlert, so the dialog stays visible until the view
        // model clears the error string.
        ConfirmAlertDialog(
            description = successState.value.error,
            positiveButtonText = stringResource(R.string.understооd),
            onConfirmClick = { model.closeAlert() },
            onDismissClick = {
                model.closeAlert()
            },
        )
    }

    // The flag is lowered before navigating, so the next recomposition does not fire navigation
    // again. The amount is normalised through amountToDouble, and the selected method must be
    // non-null here, which the forward button guarantees by its enabled check.
    if (uiState.value.salomSelected) {
        val bundle = bundleOf("destAccount" to uiState.value.phoneNumber.text)
        bundle.putString("amount", uiState.value.amount.text.amountToDouble().toString())
        bundle.putParcelable("providerData", uiState.value.provider)
        bundle.putString("sourceAccount", uiState.value.selectedMethod!!.accountId)
        bundle.putString("currencyCode", uiState.value.provider?.currency)
        model.onEventDispatcher(PaymentMobileIntent.SalomSelected(false))
        navigate(PaymentMobileNavIntent.NavigateToSalom(bundle))
    }

    if (uiState.value.loading) {
        ShowProgressDialog()
    }

    if (uiState.value.showConfirmBottomSheet) {
        val paymentInfoHelper = PaymentInfoHelper(context)
        val commissionModel = model.getCommission(context)

        // The typed amount is converted with the current rate so the sheet can show what is
        // debited in the payment method's currency, and it is paired with that currency's sign.
        val convertedSum =
            paymentInfoHelper.calculateConvertedAmount(
                uiState.value.amount.text.replaceCommaAndSpace().toDouble(),
                uiState.value.currencyRate
            )

        val viewCurrencyRate = "$convertedSum ${
            Utils.getCurrencySign(
                context,
                uiState.value.selectedMethod!!.currencyCode
            )
        }"

        // The top-up total is the amount plus the total commission, formatted in the provider
        // currency. For example, an amount of "100" with a total commission of "2" passes "102.0"
        // to the formatter.
        val transactionEnd =
            "${
                Utils.currencyFormatter(
                    context,
                    (uiState.value.amount.text.replaceCommaAndSpace()
                        .toDouble() + commissionModel.totalCommission.amountToDouble()).toString(),
                    provider.currency.toString()
                )
            }"

        // When the provider and the payment method share a currency, the sheet shows only the
        // typed amount with its sign. Otherwise it shows the converted debit, the
        // provider-currency total and the pretty-printed rate.
        val data =
            if (provider.currency == uiState.value.selectedMethod?.currencyCode)
                ConfirmPaymentUiModel(
                    accountTopUp = uiState.value.phoneNumber.text,
                    accountWithdrawal = uiState.value.selectedMethod!!.accountName,
                    amountWithdrawal = uiState.value.amount.text + " ${
                        Utils.getCurrencySign(
                            context,
                            provider.currency
                        )
                    }",
                    commission = commissionModel.commissionAmount
                )
            else
                ConfirmPaymentUiModel(
                    amountWithdrawal = viewCurrencyRate,
                    accountTopUp = uiState.value.phoneNumber.text,
                    accountWithdrawal = uiState.value.selectedMethod!!.accountName,
                    amountTopUp = transactionEnd,
                    currencyRate = paymentInfoHelper.currencyRateToPretty(uiState.value.currencyRate),
                    commission = commissionModel.commissionAmount
                )

        // Both buttons hide the sheet through the same intent. Confirm does this before
        // payMobileOperator, so the sheet is gone while the payment request and its progress
        // dialog run.
        PayConfirmBottomSheet(
            data = data,
            confirmClicked = {
                model.onEventDispatcher(PaymentMobileIntent.ShowConfirmBottomSheet(false))
                model.payMobileOperator()
            },
            cancelClick = {
                model.onEventDispatcher(PaymentMobileIntent.ShowConfirmBottomSheet(false))
            }
        )
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // The whole form, including the back icon, is drawn only while the provider in state is
        // non-null; until then the column stays empty.
        uiState.value.provider?.let {


            Icon(
                modifier = Modifier
                    .clickable { navController.navigateUp() }
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "icon",
                tint = AlifTheme.colors.basic500
            )

            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = uiState.value.provider!!.title.toString(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    model = it.img!!.let { img ->
                        if (img.startsWith("http"))
                            img
                        else
                            uiState.value.baseUrl + img
                    },
                    error = painterResource(R.drawable.providers_alif),
                    contentDescription = null
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The label, mask and prefix all come from the provider's first field, so that
                    // field and its title, mask and prefix must be non-null for the screen to
                    // render.
                    Text(
                        text = it.fields!![0].title!!,
                        modifier = Modifier.padding(end = 20.dp, bottom = 6.dp),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                    )

                    val lineColorSurface = AlifTheme.colors.surface300
                    // The underline is drawn behind the text field instead of using a bordered
                    // component. It is placed half a stroke above the bottom edge so the full 1dp
                    // line stays inside the bounds; for example, with a 3px stroke and 40px height
                    // it sits at y 38.5.
                    val lineModifier = Modifier.drawBehind {
                        val strokeWidth = 1.dp.toPx()
                        drawLine(
                            color = lineColorSurface,
                            start = Offset(0f, size.height - strokeWidth / 2),
                            end = Offset(size.width, size.height - strokeWidth / 2),
                            strokeWidth = strokeWidth
                        )
                    }

                    // The stored value is only the raw typed digits. The mask below formats them
                    // for display alone, so the length checks count digits, not mask characters.
                    androidx.compose.foundation.text.BasicTextField(
                        value = uiState.value.phoneNumber.text,
                        onValueChange = { newText ->
                            if (newText.length > 9) return@BasicTextField
                            model.onEventDispatcher(
                                PaymentMobileIntent.PhoneTextChanged(
                                    TextFieldValue(
                                        newText
                                    )
                                )
                            )
                            if (newText.length == 9) model.getMobileProvider(newText) else model.setDefault()
                        },
                        modifier = lineModifier,
                        textStyle = AlifTheme.typography.title2.copy(color = AlifTheme.colors.basic500),
                        visualTransformation = MaskVisualTransformation(it.fields!![0].mask!!),
                        decorationBox = { innerTextField ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The field's prefix is drawn in front of the editable text inside
                                // the decoration box, so it is shown but never becomes part of the
                                // typed value.
                                Text(
                                    text = it.fields!![0].prefix!!,
                                    modifier = Modifier.padding(end = 2.dp, bottom = 4.dp),
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.title2
                                )
                                innerTextField()
                            }
                        }
                    )
                    // The message is shown only when the phone status string equals the name of
                    // InputStatus.isError; any other status hides it.
                    if (uiState.value.phoneResponseData.status == InputStatus.isError.name)
                        androidx.compose.material.Text(
                            text = uiState.value.phoneResponseData.message.toString(),
                            modifier = Modifier.padding(top = 4.dp),
                            color = AlifTheme.colors.error,
                            style = AlifTheme.typography.body3
                        )
                }

                Spacer(modifier = Modifier.padding(vertical = 12.dp))

                InputPrimarySum(
                    label = stringResource(R.string.amount_title),
                    enabled = true,
                    hasClearButton = false,
                    textValue = uiState.value.amount.text,
                    currency = provider.currency ?: "tjs",
                    sumResponseData = uiState.value.amountResponseData,
                    textChanged = {
                        model.onEventDispatcher(
                            PaymentMobileIntent.AmountTextChanged(
                                TextFieldValue(
                                    it
                                ),
                                context = context
                            )
                        )
                    },
                    inputFocused = {},
                    clearTextClicked = {}
                )

                Spacer(modifier = Modifier.padding(vertical = 12.dp))

                PaymentMethods(
                    includedPaymentMethods = uiState.value.paymentMethods,
                    selectedMethod = { card, _ ->
                        model.onEventDispatcher(PaymentMobileIntent.PaymentMethodChanged(card))
                        model.onEventDispatcher(PaymentMobileIntent.SalomSelected(false))
                        model.onEventDispatcher(
                            PaymentMobileIntent.AmountTextChanged(
                                textField = uiState.value.amount, context = context
                            )
                        )
                    },
                    addCardClicked = { navigate(PaymentMobileNavIntent.NavigateToAddCard) }
                )

                Spacer(modifier = Modifier.weight(1f))

                // The button is enabled only when the view model marks both the account and the
                // amount as enabled and a method is selected. The method "installments" raises
                // salomSelected, which leads to the navigation branch above; every other method
                // opens the confirm sheet.
                DefaultButton(
                    text = stringResource(R.string.forward),
                    enabled = uiState.value.accountEnable && uiState.value.amountEnable && uiState.value.selectedMethod != null,
                    onClick = {
                        if (uiState.value.selectedMethod?.method != "installments")
                            model.onEventDispatcher(PaymentMobileIntent.ShowConfirmBottomSheet(true))
                        else
                            model.onEventDispatcher(PaymentMobileIntent.SalomSelected(true))
                    }
                )
            }
        }
    }
}
