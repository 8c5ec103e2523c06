package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.model.card.OrderModels
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDoc
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

@Composable
fun OrderInfoScreen(
    localNavController: NavController,
    viewModel: CardOrderViewModel,
    orderModels: OrderModels?
) {

    BackHandler(enabled = false) {
        localNavController.navigateUp()
    }

    val context = LocalContext.current
    // remember keeps the first reference across recompositions. Its .value is read fresh each time
    // it is used, such as at tap time for deliveryId.
    val deliveryId = remember { viewModel.deliveryPointID }
    val paymentInfo = viewModel.paymentState.collectAsState()
    val secretKeyState = viewModel.secretKeyState.collectAsState()
    val isUserVerified = remember { viewModel.isUserVerified }
    val isButtonEnabled = remember { viewModel.isButtonEnabled }

    val cardOrderAbility = viewModel.ability.collectAsState()
    // Keyed on Unit, so this runs once per entry into composition. For example, "Digital" becomes
    // "classic", "MC_PLATINUM" becomes "mc_platinum", and a null type becomes "".
    LaunchedEffect(Unit) {
        // Digital cards are checked against the classic card ability
        viewModel.getVisaAbility(orderModels?.cardType?.lowercase()
            .let { if (it == "digital") "classic" else orderModels?.cardType?.lowercase() }.orEmpty())
    }

    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
            .background(AlifTheme.colors.background),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.salom_order_now) + " ${orderModels?.cardName}",
                0.dp,
                onBackPressed = { localNavController.navigateUp() }
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(
                    onClick = {
                        if (orderModels?.cardType?.lowercase() != "digital") {
                            // Any value other than exactly "CAN_ISSUE", including null before the
                            // ability loads, shows the generic error toast instead of ordering.
                            if (cardOrderAbility.value.data == "CAN_ISSUE") {
                                // A null orderModels makes the tap a silent no-op.
                                orderModels?.let { info ->
                                    viewModel.obtainEvent(
                                        OrderEvents.OrderVisa(
                                            context = context,
                                            deliveryPointId = deliveryId.value,
                                            cardAmount = info.cardAmount.toString(),
                                            cardBin = info.cardBin.toString(),
                                            cardName = info.cardName,
                                            cardType = info.cardType
                                        )
                                    )
                                }
                            } else {
                                context.showToastError(DialogMessage.SOMETHING_WENT_WRONG)
                            }
                        } else {
                            // The digital branch sends no deliveryPointId, because digital cards
                            // have no delivery point here.
                            if (cardOrderAbility.value.data == "CAN_ISSUE") {
                                orderModels?.let { info ->
                                    viewModel.obtainEvent(
                                        OrderEvents.OrderVisa(
                                            context = context,
                                            cardAmount = info.cardAmount.toString(),
                                            cardBin = info.cardBin.toString(),
                                            cardName = info.cardName,
                                            cardType = info.cardType
                                        )
                                    )
                                }
                            } else {
                                context.showToastError(DialogMessage.SOMETHING_WENT_WRONG)
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = isButtonEnabled.value,
                    elevation = ButtonDefaults.zeroElevation(),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AlifTheme.colors.primary500,
                        contentColor = AlifTheme.colors.surface500
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.to_order),
                        color = AlifTheme.colors.surface500
                    )
                }
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 72.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShowUserInfo(
                    viewModel = viewModel
                )
                if (orderModels?.cardType?.lowercase() != "classic") {
                    // Null orderModels has a null card type, which passes both checks and reaches
                    // ShowDeliveryInfo. The !! below is only reached when the type matched, so
                    // orderModels is non-null there.
                    if (orderModels?.cardType?.lowercase() != "mc_platinum_digital")
                        ShowDeliveryInfo(
                            localNavController, viewModel, orderModels?.orderPrice
                        )
                    else
                        ShowOtherInfo(viewModel, orderModels!!.hasSecretKey)
                } else {
                    // Reached only when cardType equals "classic", which requires a non-null
                    // orderModels.
                    ShowOtherInfo(viewModel, orderModels!!.hasSecretKey)
                }
                when {
                    // Only the first matching case renders, so a load in either flow hides errors
                    // and results, and dismissing the progress dialog leaves the screen.
                    paymentInfo.value.isLoading || cardOrderAbility.value.isLoading -> {
                        ShowProgressDialog { localNavController.navigateUp() }
                    }

                    paymentInfo.value.error.isNotEmpty() -> {
                        AlifAlert.showAlert(
                            LocalView.current.context,
                            message = paymentInfo.value.error
                        )
                    }

                    paymentInfo.value.data != null -> {
                        // Comparing with the non-null literal proves orderModels is non-null,
                        // which is why the lines below read it without ?.
                        if (orderModels?.cardType?.lowercase() == "classic") {
                            if (orderModels.hasSecretKey) {
                                // Keyed on a constant, so it runs once while this branch stays
                                // composed. It starts again if the branch leaves composition and
                                // comes back.
                                LaunchedEffect(true) {
                                    viewModel.checkPhoneNumberValidation(RegistrationEvents.GetCardAndCVVByPhone)
                                }
                                when {
                                    secretKeyState.value.isLoading -> {
                                        ShowProgressDialog { localNavController.navigateUp() }
                                    }

                                    secretKeyState.value.error.isNotEmpty() -> {
                                        AlifAlert.showAlert(
                                            LocalView.current.context,
                                            message = secretKeyState.value.error
                                        )
                                    }

                                    // Only an exact true moves on to OTP. False or null renders
                                    // nothing here.
                                    secretKeyState.value.data == true -> {
                                        GoToOtp(
                                            isUserVerified.value, localNavController,
                                            orderModels.hasDocs, paymentInfo.value.data?.visaOrderID
                                        )
                                    }
                                }
                            } else {
                                GoToOtp(
                                    isUserVerified.value, localNavController,
                                    orderModels.hasDocs, paymentInfo.value.data?.visaOrderID
                                )
                            }
                        } else {
                            val paymentInfoData = paymentInfo.value.data
                            // KotlinJsonAdapterFactory is added last, so any adapters registered
                            // before it take precedence. lenient() lets the writer emit NaN and
                            // infinite numbers instead of throwing.
                            val paymentInfoJsonFormat = Moshi.Builder()
                                .addLast(KotlinJsonAdapterFactory())
                                .build()
                                .adapter(PaymentInfo::class.java)
                                .lenient()
                                .toJson(paymentInfoData)
                            // The value given as cardType is orderModels.cardName. For example, a
                            // card named Salom yields "?paymentInfo={...}/cardType=Salom".
                            val paymentInfoExtra =
                                "?paymentInfo=$paymentInfoJsonFormat/cardType=${orderModels?.cardName}"
                            // stringResource can only be called during composition, so these rows
                            // are built here on every pass, even when the route below doesn't use
                            // them. A missing visaOrderID shows as the text "null".
                            val orderHistory = listOf(
                                CardDoc(
                                    "title",
                                    stringResource(R.string.visa_order_success_page_description)
                                ),
                                CardDoc(
                                    stringResource(R.string.amount_title),
                                    stringResource(R.string.iden_free)
                                ),
                                CardDoc(
                                    stringResource(R.string.data),
                                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                                ),
                                CardDoc(
                                    stringResource(R.string.visa_order_success_page_invoiceNumber),
                                    paymentInfo.value.data?.visaOrderID.toString()
                                )
                            )
                            // The order sets priority. Orders with documents go to document
                            // upload, even when free. Only then does a zero price skip payment. A
                            // null price never equals 0, so it falls through to payment.
                            when {
                                orderModels?.hasDocs == true -> {
                                    localNavController.navigate(
                                        "sendIdentificationDocs".plus(paymentInfoExtra)
                                    )
                                }

                                paymentInfo.value.data?.price?.toInt() == 0 -> {
                                    // Generic type arguments are erased at runtime, so Moshi needs
                                    // an explicit List<CardDoc> type to pick the element adapter.
                                    val orderHistoryType = Types.newParameterizedType(
                                        List::class.java, CardDoc::class.java
                                    )
                                    val orderHistoryFormat = Moshi
                                        .Builder()
                                        .addLast(KotlinJsonAdapterFactory())
                                        .build()
                                        .adapter<List<CardDoc>>(orderHistoryType)
                                        .lenient()
                                        .toJson(orderHistory)
                                    localNavController.navigate(
                                        "orderPaymentSuccess".plus(
                                            "?history=$orderHistoryFormat"
                                        )
                                    )
                                }

                                else -> {
                                    localNavController.navigate(
                                        "visaOrderPayment".plus(paymentInfoExtra)
                                    )
                                }
                            }
                            // Once the payment data is cleared, the data != null case stops
                            // matching, so later recompositions do not call navigate again.
                            viewModel.obtainEvent(OrderEvents.RemovePaymentData)
                        }
                    }
                }
            }
        },
        backgroundColor = AlifTheme.colors.background,
    )
}
