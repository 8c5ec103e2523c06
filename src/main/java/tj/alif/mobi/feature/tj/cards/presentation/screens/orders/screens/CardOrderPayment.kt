/*
 * Renders the payment step of a card order and sends the payment. It loads the provider and the
 * user's payment methods through CardOrderViewModel, lets the user pick a method, and shows the
 * total, converted at a non-cash rate when the method's currency is not TJS. On tap it posts a
 * JSON payment request to viewModel.pay. Three view-model states drive the screen: providerState
 * gates the body, paymentMethodsState fills the method list and enables the button, and payState
 * switches between a progress dialog, an error alert and navigation to the success route with a
 * serialized receipt. Prices from PaymentInfo are shown divided by 100.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.DrawDashLine
import tj.alif.mobi.core.ui.components.ShowProviders
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDoc
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

/**
 * cardType is only appended to the page title. A null info still composes: the provider id falls
 * back to 0 and every amount or invoice text built from info renders as "null".
 */
@Composable
fun CardOrderPayment(localNavController: NavController, cardType : String, viewModel: CardOrderViewModel, info: PaymentInfo?) {
    // With enabled = false this handler never intercepts back presses, so system back keeps its
    // default behavior and the navigateUp lambda is not reached.
    BackHandler(enabled = false) {
        localNavController.navigateUp()
    }
    val currencyState = viewModel.currencyState.collectAsState()
    val currencyTJS = stringResource(id = R.string.currency_tjs)
    // paymentEnabled turns true once methods load. selectedMethodIndex starts at 0, so the first
    // method is used until the user picks another. haveConverting records whether the chosen
    // method's currency differs from TJS and gates the rate block.
    val paymentEnabled = remember { mutableStateOf(false) }
    val selectedMethodIndex = remember { mutableStateOf(0) }
    val haveConverting = remember { mutableStateOf(false) }
    val payState by viewModel.payState.collectAsState()
    val providerState by viewModel.providerState.collectAsState()
    // Keyed on the constant true, this effect runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(true) {
        viewModel.getProviderByID(info?.providerId ?: 0)
    }
    // A separate one-shot effect, so the method list is requested independently of the provider
    // lookup.
    LaunchedEffect(true) {
        viewModel.getPaymentMethods()
    }
    val methodState = remember { viewModel.paymentMethodsState }
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar("", 0.dp) {
                localNavController.navigateUp()
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The click reads providerState and paymentMethodsState directly from the view
                // model. The button is enabled only after the method list is non-empty, so the
                // index lookup has an element. The price goes out unscaled: a price of 15000 is
                // sent as amount 15000 while the screen shows 150 TJS. org.json drops a key whose
                // value is null, so providerId, the field id or amount are omitted when provider
                // or price is missing. The string templates turn a null invoiceId into "null". A
                // fresh UUID orderId is generated on every tap.
                Button(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .fillMaxWidth()
                        .height(52.dp),
                    onClick = {
                        val providerPayloadModel: ProvidersPayload? = viewModel.providerState.value?.provider

                        val paymentMethodProps = viewModel.paymentMethodsState.value.paymentMethods[selectedMethodIndex.value]

                        val jsonObject = JSONObject()
                        val jsonArrayProviderFields = JSONArray()
                        val jsonObjectProviderFields = JSONObject()

                        jsonObjectProviderFields.put("id", providerPayloadModel?.fields?.get(0)?.id)
                        jsonObjectProviderFields.put("val", "${info?.invoiceId}")
                        jsonArrayProviderFields.put(jsonObjectProviderFields)

                        jsonObject.put("destAccount", "${info?.invoiceId}")
                        jsonObject.put("destAccountType", "service")
                        jsonObject.put("providerId", providerPayloadModel?.id)
                        jsonObject.put("providerFields", jsonArrayProviderFields)
                        jsonObject.put("amount", info?.price?.toInt())
                        jsonObject.put("currencyCode", Currency.TJS.code)
                        jsonObject.put("sourceAccount", paymentMethodProps.accountId)
                        jsonObject.put("sourceAccountType", paymentMethodProps.method)
                        jsonObject.put("sourceAccountGate", paymentMethodProps.gate)
                        jsonObject.put("orderId", UUID.randomUUID().toString())
                        jsonObject.put("providerFuncPrefix", "")
                        jsonObject.put("destAccountGate", "")
                        jsonObject.put("type", "payment")
                        viewModel.pay(jsonObject)
                    },
                    enabled = paymentEnabled.value,
                    elevation = ButtonDefaults.zeroElevation(),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AlifTheme.colors.primary500,
                        contentColor = AlifTheme.colors.surface500
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.visa_order_success_pay_success_button_title),
                        color = AlifTheme.colors.surface500,
                        style = AlifTheme.typography.paragraph1,
                        modifier = Modifier.padding(10.dp)
                    )
                }
            }
        },
        backgroundColor = AlifTheme.colors.background
    ) { paddingValues ->
        //Loading
        if (payState.isLoading) {
            // Loading is checked first, so a pending payment hides both the error and the success
            // handling.
            ShowProgressDialog()
        }
        //Error
        else if (payState.error.isNotEmpty()) {
            // The alert is raised from composition whenever this branch is composed while payState
            // carries a non-empty error.
            AlifAlert.showAlert(
                context = LocalView.current.context,
                message = payState.error,
            )
        }
        //Success
        else if (payState.data == true) {
            // The receipt describes the method at the current selected index, the same one the
            // click sent unless the selection changed since.
            val paymentMethodProps = viewModel.paymentMethodsState.value.paymentMethods[selectedMethodIndex.value]
            // These rows form the receipt handed to the success screen. The amount uses integer
            // division, so a price of 15050 reads "150 TJS". The date is the time this branch
            // composes, not a server timestamp.
            val list = listOf(
                CardDoc(
                    title = "title",
                    outcomingValue = stringResource(id = R.string.visa_order_success_page_description)
                ),
                CardDoc(
                    title = stringResource(id = R.string.amount_title),
                    outcomingValue = "${info?.price?.let { it.toInt() / 100 }} $currencyTJS"
                ),
                CardDoc(
                    title = stringResource(id = R.string.data),
                    outcomingValue = SimpleDateFormat("dd.MM.yyyy HH:mm").format(
                        Date()
                    )
                ),
                CardDoc(
                    title = stringResource(id = R.string.payment_method),
                    outcomingValue = getPaymentMethod(
                        LocalView.current.context,
                        paymentMethodProps.method,
                        paymentMethodProps.accountName
                    )
                ),
                CardDoc(
                    title = stringResource(id = R.string.visa_order_success_page_invoiceNumber),
                    outcomingValue = info?.visaOrderID.toString()
                )
            )

            // This runs once after success. MutableList::class.java is java.util.List, so the
            // adapter type is List<CardDoc>. The JSON is passed through Uri.encode so that its
            // quotes and braces survive as the history query argument of the route.
            LaunchedEffect(true) {
                val listCard = Types.newParameterizedType(MutableList::class.java, CardDoc::class.java)
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val adapter: JsonAdapter<List<CardDoc>> = moshi.adapter<List<CardDoc>>(listCard).lenient()
                val json = adapter.toJson(list)
                localNavController.navigate("orderPaymentSuccess?history=${Uri.encode(json)}")
            }
        }
        // amount holds the text shown in the Total row. It starts as the TJS figure and is
        // overwritten by the selection callback and by the conversion block. Because it is
        // remembered, its value survives recomposition.
        val amount = remember {
            mutableStateOf(
                "${info?.price?.let {
                    it.toInt() / 100
                }} $currencyTJS"
            )
        }
        val context = LocalContext.current
        // The body is composed only after the provider has loaded. The bottom bar is still
        // composed and its button stays disabled until methods arrive.
        if (providerState != null)
        Column(
            modifier = Modifier
                .padding(bottom = 72.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            ) {
                // The card type text is shown as given after the localized title.
                Text(
                    text = stringResource(id = R.string.visa_order_payment_title)  + " " + cardType,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = R.string.payment_payer),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // paymentEnabled is set from composition as soon as methods exist. Nothing in this
                // screen sets it back to false.
                if (methodState.value.paymentMethods.isNotEmpty()) {
                    paymentEnabled.value = true
                    // Each selection stores the index used by both the click and the receipt. It
                    // resets amount to the plain TJS text in both branches, so a previously
                    // converted total is replaced until a rate is shown again.
                    ShowProviders(
                        paymentMethods = methodState.value.paymentMethods,
                        selectedMethod = { method, index ->
                            selectedMethodIndex.value = index
                            haveConverting.value = method.currencyCode != Currency.TJS.code
                            if (method.currencyCode != Currency.TJS.code) {
                                //have converting
                                amount.value =  "${info?.price?.let { 
                                    it.toInt() / 100
                                }} $currencyTJS"
                                // The rate for the method's currency arrives asynchronously
                                // through currencyState, which the block below observes.
                                viewModel.getCurrency(method.currencyCode)
                            } else {
                                //dont have converting
                                amount.value = "${info?.price?.let { 
                                    it.toInt() / 100
                                }} $currencyTJS"
                            }
                        }
                    )
                }
            }
            // The rate row is shown only for non-TJS methods. Its loading and error handling
            // mirror the payState branches above.
            if (haveConverting.value) {
                if (currencyState.value.isLoading) {
                    ShowProgressDialog()
                } else {
                    // Like the payment error, this alert is raised from composition while the
                    // currency state holds a message.
                    if (currencyState.value.error.isNotEmpty()) {
                        AlifAlert.showAlert(
                            context = LocalView.current.context,
                            message = currencyState.value.error,
                        )
                    }
                    else if (currencyState.value.data != null) {
                        Row(
                            verticalAlignment = Alignment.Bottom,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 28.dp, end = 16.dp)
                                .fillMaxWidth(),
                        ) {
                            Text(
                                text = stringResource(id = R.string.payment_method_currency_rate),
                                modifier = Modifier.alignBy(LastBaseline),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle1
                            )
                            // weight(1f) lets the dash line fill the gap between the label and the
                            // rate text. The empty 16 dp row lowers the line toward the text
                            // baselines.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .alignBy(LastBaseline)
                                    .align(Alignment.Bottom)
                                    .padding(paddingValues)
                            ) {
                                Row(modifier = Modifier.height(16.dp)) {}
                                DrawDashLine(AlifTheme.colors.surface300)
                            }
                            // Divides the price by the non-cash buy rate and then by 100. For
                            // example, price 110000 with nonCashBuyValue 11.0 gives 110000 / 11 /
                            // 100 = 100.0. A missing rate falls back to 1.0, which leaves the TJS
                            // value unchanged.
                            val allValuesPrice =
                                info?.price?.let {  (it.toDouble() / (currencyState.value.data?.nonCashBuyValue?.toDouble()?: 1.0)) / 100 }
                            val currency =
                                Utils.getCurrencySign(context, currencyState.value.data?.baseCurrencyName)
                            // Continuing the example, the total becomes "100.00 <sign> (1100.0
                            // TJS)". The TJS part uses double division, so it keeps a decimal,
                            // unlike the integer TJS text elsewhere. String.format without a
                            // Locale uses the default locale, so the decimal separator may be a
                            // comma.
                            amount.value = String.format("%.2f", allValuesPrice) + " " + currency + " (${info?.price?.let { 
                                it.toDouble() / 100
                            }} $currencyTJS)"
                            // Shows the rate as "1 <sign> = <nonCashBuyValue> TJS", using the same
                            // sign lookup as the converted total.
                            Text(
                                text = "1 " + Utils.getCurrencySign(context, currencyState.value.data?.baseCurrencyName) + " = " + currencyState.value.data?.nonCashBuyValue + " " + stringResource(id = R.string.currency_tjs) ,
                                modifier = Modifier.alignBy(LastBaseline),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle1
                            )
                        }
                    }
                }
            }

            // The Total row always shows the current amount text, converted or not. Its dash
            // layout matches the rate row above.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 16.dp, top = 28.dp, end = 16.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.total),
                    modifier = Modifier.alignBy(LastBaseline),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .alignBy(LastBaseline)
                        .align(Alignment.Bottom)
                ) {
                    Row(modifier = Modifier.height(16.dp)) {}
                    DrawDashLine(AlifTheme.colors.surface300)
                }
                Text(
                    text = amount.value,
                    modifier = Modifier.alignBy(LastBaseline),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * Builds the localized "paid from" text for the receipt. Bonus, wallet and mobile-balance accounts
 * get fixed strings. Any other account type is treated as a card, and its account name is inserted
 * into the card string.
 */
fun getPaymentMethod(
    context: Context,
    sourceAccountType: String,
    sourceAccountName: String,
): String {
    // Comparisons use the enum's value strings, so an unrecognized or empty type falls through to
    // the card branch.
    return if (sourceAccountType == AccountType.BONUS.value) {
        context.getString(R.string.history_pay_from_bonus)
    } else if (sourceAccountType == tj.alif.mobi.core.model.enums.AccountType.WALLET.value) {
        context.getString(R.string.history_pay_from_wallet)
    } else if (sourceAccountType == AccountType.MOBILE.value) {
        context.getString(R.string.history_pay_from_balance)
    } else {
        // A name of exactly 13 characters is replaced by an empty string, so the card text is
        // formatted without a mask. Names of any other length are passed through unchanged.
        val cardMask = if (sourceAccountName.length == 13) {
            ""
        } else {
            sourceAccountName
        }
        context.getString(R.string.history_pay_from_card, cardMask)
    }
}
