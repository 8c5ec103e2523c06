/*
 * Shows the details of one card order's status and offers the next step for that order. On first
 * composition it asks OrderStatusViewModel for the status of the order's applicationId. The screen
 * then redraws from the collected orderStatus state, showing a progress dialog, an error alert, or
 * the receipt link and info list. The payload's action string decides which bottom button
 * ShowButtons draws. Buttons navigate through the dispatcher intent or a route on the local
 * NavController, and goToReceiptFragment packs the payload into a HistoryPayload bundle for the
 * receipt screen.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.FlexibleTopBar
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.toCorrectedInfo
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.OrderStatusViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

@Composable
fun CardOrderStatusDetailsScreen(
    localNavController: NavController,
    viewModel: OrderStatusViewModel,
    order: VisaOrder?,
    navigationDispatcher: (CardOrderIntent) -> Unit
) {
    // The view is kept because both back navigation and the error alert's context come from it;
    // back goes through the view's NavController, not through localNavController.
    val view = LocalView.current
    BackHandler {
        view.findNavController().navigateUp()
    }

    // Keyed on Unit, so the request runs once when the screen enters composition and not on later
    // state changes; a null order sends the text "null" as the id.
    LaunchedEffect(Unit) {
        viewModel.getStatusDetail(order?.applicationId.toString())
    }
    // Every emission of orderStatus recomposes the screen; its isLoading, error and data fields
    // drive the top bar, bottom bar and body.
    val orderStatusInfo by viewModel.orderStatus.collectAsState()
    // One pinned scroll behavior is shared by the Scaffold, the top bar and the body Column so all
    // three react to the same scroll.
    val scrollBehaviorPinned = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(scrollBehaviorPinned.nestedScrollConnection),
        topBar = {
            FlexibleTopBar(
                scrollBehavior = scrollBehaviorPinned,
                content = { CardOrderStatusDetailsContent(order, viewModel, view)() }
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The buttons appear only when action is neither null nor empty; ShowButtons draws
                // nothing for any action other than "openMap", "openDocs" and "pay".
                if (orderStatusInfo.data?.action.isNotNullOrEmpty()) {
                    ShowButtons(localNavController, orderStatusInfo.data, navigationDispatcher)
                }
            }
        },
        backgroundColor = AlifTheme.colors.background) { it ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .nestedScroll(scrollBehaviorPinned.nestedScrollConnection),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branch order matters: loading wins over an error, and an error wins over data, so
            // stale data is not drawn while a request is running.
            when {
                orderStatusInfo.isLoading -> ShowProgressDialog(NavigateUpAction(view))
                orderStatusInfo.error.isNotEmpty() -> {
                    // Keyed on the message text, so the alert shows once for each distinct error
                    // instead of on every recomposition; the body stays empty in this case.
                    LaunchedEffect(orderStatusInfo.error) {
                        AlifAlert.showAlert(view.context, message = orderStatusInfo.error)
                    }
                }
                else -> {
                    // Null data with no loading and no error leaves the body empty.
                    orderStatusInfo.data?.let { orderStatusResponse ->
                        if (orderStatusResponse.transactionId != "0")
                            // The receipt row is hidden when transactionId is "0", and tapping it
                            // opens the receipt built from the current data.
                            Row(
                                modifier = Modifier
                                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                                    .clickable {
                                        goToReceiptFragment(
                                            orderStatusInfo.data,
                                            navigationDispatcher
                                        )
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    modifier = Modifier
                                        .width(20.dp)
                                        .height(20.dp),
                                    painter = painterResource(id = R.drawable.ic_doc_grey),
                                    contentDescription = "receipt",
                                    tint = AlifTheme.colors.basic200
                                )
                                Text(
                                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                    text = stringResource(id = R.string.history_receipt_title),
                                    style = AlifTheme.typography.subtitle3,
                                    color = AlifTheme.colors.primary500
                                )
                            }
                        // The check repeats because the braceless if above only covers the Row, so
                        // the divider needs its own condition.
                        if (orderStatusResponse.transactionId != "0")
                            Divider(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                                    .padding(top = 24.dp),
                                color = AlifTheme.colors.surface300
                            )
                        // Each info entry passes through toCorrectedInfo before it is listed; a
                        // null info list skips the LazyColumn entirely.
                        orderStatusInfo.data?.info?.map {
                            it.toCorrectedInfo()
                        }?.let {
                            // CardOrderStatusHistoryItems returns the item-building lambda used as
                            // the list content.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 26.dp,
                                        end = 16.dp,
                                        bottom = 80.dp
                                    )
                                    .fillMaxSize(), content = CardOrderStatusHistoryItems(it)
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Draws the single action button for a status payload and wires it to its destination.
 */
@Composable
private fun ShowButtons(
    controller: NavController,
    payload: OrderStatusPayload?,
    navigationDispatcher: (CardOrderIntent) -> Unit
) {
    // A null payload draws nothing.
    payload?.let { orderStatusData ->
        when (orderStatusData.action) {
            "openMap" -> {
                // The map button sends the pickupPoint under the "pickupPoint" key through the
                // dispatcher, not through the controller.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .fillMaxWidth(), contentAlignment = Alignment.TopStart
                ) {
                    CompactOutlineFillWidthBtn(
                        text = stringResource(R.string.visa_application_detailed_openMap),
                        onClick = {
                            navigationDispatcher(
                                CardOrderIntent.NavigateVisaOrderMapFragment(
                                    bundleOf("pickupPoint" to orderStatusData.pickupPoint)
                                )
                            )
                        }
                    )
                }
            }
            "openDocs" -> {
                // The isFromCredit flag in the route is true for any visaCardType other than
                // "classic", "digital" and "mc_digital", null included. For example, "classic"
                // gives false and "gold" gives true.
                DefaultButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .height(52.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.visa_application_detailed_sendDocuments),
                    onClick = {
                        controller.navigate(
                            "reSendIdentificationDocs?isFromCredit=${orderStatusData.visaCardType != "classic" && orderStatusData.visaCardType != "digital" && orderStatusData.visaCardType != "mc_digital"}"
                        )
                    }
                )
            }
            "pay" -> {
                // On each tap the payload is turned into PaymentInfo and serialized with a fresh
                // Moshi instance. The reflective Kotlin adapter factory is added last so it only
                // handles types no earlier factory covers. Uri.encode escapes the JSON so its
                // quotes, braces and ampersands do not break the route. The cardType segment is
                // appended after the encoded query, so for cardType "x" the route ends in
                // "...paymentInfo=<encoded>/cardType=x".
                DefaultButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .height(52.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.payment),
                    onClick = {
                        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        val payment = orderStatusData.toPaymentInfo()
                        val paymentInfo =
                            moshi.adapter(PaymentInfo::class.java).lenient().toJson(payment)
                        val cardType = "/cardType=${orderStatusData.cardType}"
                        controller.navigate("visaOrderPayment?paymentInfo=${Uri.encode(paymentInfo)}${cardType}")
                    }
                )
            }
        }
    }
}

/**
 * Builds the receipt screen's HistoryPayload from an order payload. Fields the order has no value
 * for are filled with empty strings or null, and operationType is fixed to "payment" with currency
 * "tjs".
 */
internal fun goToReceiptFragment(
    orderStatusPayload: OrderStatusPayload?,
    navigationDispatcher: (CardOrderIntent) -> Unit
) {
    // Nullable values turned into text with toString become the text "null" when missing, for
    // transactionId, applicationId, destinationAccountName, transactionDate and invoiceId alike.
    // The amount is transactionAmount divided by 100, and a missing amount gives "0". Both
    // sourceAccountName and sourceAccount take the payload's sourceAccountName, which is also
    // passed separately under "method".
    navigationDispatcher(CardOrderIntent.NavigateReceiptFragment(
        bundleOf(
            "historyDetails" to (HistoryPayload(
                transactionId = orderStatusPayload?.transactionId.toString(),
                sourceAccountType = "", transactionType = "", operationType = "payment",
                destAccount = orderStatusPayload?.applicationId.toString(),
                destAccountName = orderStatusPayload?.destinationAccountName.toString(), destAccountType = "",
                destGateTransactionId = null,
                amount = (orderStatusPayload?.transactionAmount?.div(100) ?: 0).toString(),
                amountCurrency = "tjs", commission = "",
                sourceAccountName = orderStatusPayload?.sourceAccountName ?: "",
                sourceAccount = orderStatusPayload?.sourceAccountName ?: "",
                date = orderStatusPayload?.transactionDate.toString(),
                comment = "", description = "", status = "", providerId = 17,
                convertedAmount = "", convertedAmountCurrency = "", currencyRate = "", img = "", convertedCommission = "",
                destAccountDisplayName = "", providerFuncPrefix = "", source = "", terminalID = "", merchant = "",
                categoryDescription = "", merchantID = "", merchantStreet = "", taxQRCodeURL = "", destAddressMethod = "",
                errorReason = null, orderID = orderStatusPayload?.invoiceId.toString()
            )),
            "method" to (orderStatusPayload?.sourceAccountName)
        )
    ))
}
