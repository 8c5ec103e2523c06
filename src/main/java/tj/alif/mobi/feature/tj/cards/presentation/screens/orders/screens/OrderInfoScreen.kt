/*
 * Builds the card order confirmation screen in Jetpack Compose and routes the user onward once the
 * order request returns. OrderInfoScreen collects several flows and holds mutable state objects
 * owned by CardOrderViewModel. It shows ShowUserInfo first, then either ShowDeliveryInfo or
 * ShowOtherInfo depending on the card type, and submits through the handler returned by
 * OrderInfoScreen4Submit. When payment data arrives it picks a route: GoToOtp for classic cards,
 * after the secret key step reports success when one is needed, or a documents, free-success or
 * payment route for other cards. Data is passed along as Uri-encoded JSON built with Moshi. The
 * sections write user choices back into the view model, through obtainEvent or by setting its
 * state directly, so the view model is the state they all share.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDoc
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.model.card.OrderModels
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import java.util.Locale
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.ui.components.MultiSelector
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.utils.Utils
import android.annotation.SuppressLint
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import tj.alif.mobi.core.ui.components.text_fields.MaskVisualTransformation

// Navigates to the OTP, identification documents or payment success screen depending
// on the verification state and whether documents exist.
@Composable
private fun GoToOtp(
    isUserVerified: Boolean,
    localNavController: NavController,
    hasDocs: Boolean,
    orderId: Int?
) {
    // Three outcomes: a verified user with documents goes to the document upload route, and a
    // verified user without documents goes straight to the success screen. An unverified user goes
    // to OTP whatever hasDocs is. A null orderId is interpolated as the text "null"; orderId 42
    // gives "orderOTP?orderID=42".
    if (isUserVerified) {
        if (hasDocs) {
            // LaunchedEffect keyed on the constant true runs its navigate once, when this branch
            // enters composition. Calling navigate in the body would repeat it on every
            // recomposition.
            LaunchedEffect(true) {
                localNavController.navigate("virtualSendIdentificationDocs?orderID=$orderId")
            }
        } else {
            // These are the rows of the success page. The first entry uses the fixed key "title",
            // and the rest pair a localized label with a value. The amount row here always shows
            // the iden_free string, and the time row is formatted at composition time.
            val args = listOf(
                CardDoc("title", stringResource(R.string.visa_virtual_order_success_page_desc)),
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
                    orderId.toString()
                )
            )
            // The list is serialized with an adapter built from Types.newParameterizedType,
            // because List<CardDoc> is erased at runtime and the element type must be given
            // explicitly. Uri.encode then escapes the JSON's quotes, braces and spaces so it
            // travels as one query value.
            LaunchedEffect(true) {
                localNavController.navigate("orderPaymentSuccess?history=${
                    Uri.encode(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        .adapter<List<CardDoc>>(Types.newParameterizedType(List::class.java, CardDoc::class.java))
                        .lenient().toJson(args))
                }")
            }
        }
    } else {
        // The OTP route gets only the order id; the documents and success routes are reached from
        // there.
        LaunchedEffect(true) {
            localNavController.navigate("orderOTP?orderID=$orderId")
        }
    }
}

/**
 * Entry composable for the order screen. If orderModels is null, every card type check below
 * compares null, so the delivery section is shown and the non-classic routing applies.
 */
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
    // remember keeps the view model's state holder object, not a snapshot of its value. Later
    // writes, such as the delivery point id set in ShowDeliveryInfo, are still seen through .value
    // by the submit handler.
    val deliveryId = remember { viewModel.deliveryPointID }
    // collectAsState subscribes to the payment flow. Each emission recomposes the screen and
    // re-evaluates the when block in the content.
    val paymentInfo = viewModel.paymentState.collectAsState()
    val secretKeyState = viewModel.secretKeyState.collectAsState()
    val isUserVerified = remember { viewModel.isUserVerified }
    // Read by the bottom button and written by the agreement checkbox in ShowOtherInfo, so
    // unchecking the agreement disables ordering.
    val isButtonEnabled = remember { viewModel.isButtonEnabled }

    // While the ability request is loading, the progress dialog below is also shown.
    val cardOrderAbility = viewModel.ability.collectAsState()
    // Runs once on entry. Trace: "Digital" lowercases to "digital" and is sent as "classic", and
    // "Premium" is sent as "premium". A null orderModels or cardType stays null at every step, so
    // orEmpty sends an empty string.
    LaunchedEffect(Unit) {
        // Digital cards are checked against the classic card ability
        viewModel.getVisaAbility(orderModels?.cardType?.lowercase()
            .let { if (it == "digital") "classic" else orderModels?.cardType?.lowercase() }.orEmpty())
    }

    // The content column reserves 72 dp at the bottom, which is the 52 dp button height plus its
    // 20 dp bottom padding, so the last rows are not hidden under the bottom bar.
    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
            .background(AlifTheme.colors.background),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.salom_order_now) + " ${orderModels?.cardName}",
                0.dp,
                onBackClicked = { localNavController.navigateUp() }
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // OrderInfoScreen4Submit is called during composition, and its return value
                // becomes the click handler. It receives the collected ability state and the
                // remembered deliveryId holder, so it can read their current values when clicked.
                Button(
                    onClick = OrderInfoScreen4Submit(viewModel, orderModels, context, cardOrderAbility, deliveryId),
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
                    // The button label is drawn in the same color as the button's contentColor.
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
                // The holder data section comes first for every card type.
                ShowUserInfo(
                    viewModel = viewModel
                )
                // The section depends on the lowercased card type. "classic" and
                // "mc_platinum_digital" get ShowOtherInfo, and every other type, including null,
                // gets ShowDeliveryInfo. The !! below is only reached after cardType matched a
                // literal, which means orderModels is non-null there.
                if (orderModels?.cardType?.lowercase() != "classic") {
                    if (orderModels?.cardType?.lowercase() != "mc_platinum_digital")
                        // orderPrice may be null; ShowDeliveryInfo then shows its default price.
                        ShowDeliveryInfo(
                            localNavController, viewModel, orderModels?.orderPrice
                        )
                    else
                        ShowOtherInfo(viewModel, orderModels!!.hasSecretKey)
                } else {
                    ShowOtherInfo(viewModel, orderModels!!.hasSecretKey)
                }
                when {
                    // Branch order matters: loading in either flow wins over an error, and a
                    // payment error wins over data. Navigation therefore runs only once neither
                    // flow is loading and the payment state has no error text.
                    paymentInfo.value.isLoading || cardOrderAbility.value.isLoading -> {
                        // Dismissing the progress dialog navigates up and leaves the screen.
                        ShowProgressDialog { localNavController.navigateUp() }
                    }

                    paymentInfo.value.error.isNotEmpty() -> {
                        // The context is read here during composition, because composition locals
                        // cannot be read inside the effect's coroutine.
                        val alertContext = LocalView.current.context
                        // Keyed on the message, so the alert appears once per distinct error text.
                        // The same text emitted again does not re-show it while this branch stays
                        // composed.
                        LaunchedEffect(paymentInfo.value.error) {
                            AlifAlert.showAlert(
                                alertContext,
                                message = paymentInfo.value.error
                            )
                        }
                    }

                    // Data is present, so the order request succeeded. Classic cards continue
                    // through GoToOtp, and all other types go through the route choice further
                    // down.
                    paymentInfo.value.data != null -> {
                        if (orderModels?.cardType?.lowercase() == "classic") {
                            // When a secret key is required, it is posted first and the outcome is
                            // watched in secretKeyState. Without one, GoToOtp is composed right
                            // away.
                            if (orderModels.hasSecretKey) {
                                LaunchedEffect(true) {
                                    // The value returned by OrderInfoScreen5PostSecretKey is
                                    // invoked with this effect's CoroutineScope, once per entry
                                    // into this branch.
                                    OrderInfoScreen5PostSecretKey(viewModel)(this)
                                }
                                when {
                                    // Same order as the outer when: loading, then error, then
                                    // success. Data other than true composes nothing here.
                                    secretKeyState.value.isLoading -> {
                                        ShowProgressDialog { localNavController.navigateUp() }
                                    }

                                    secretKeyState.value.error.isNotEmpty() -> {
                                        val alertContext = LocalView.current.context
                                        // Keyed on the secret key error text, so each distinct
                                        // message is shown once.
                                        LaunchedEffect(secretKeyState.value.error) {
                                            AlifAlert.showAlert(
                                                alertContext,
                                                message = secretKeyState.value.error
                                            )
                                        }
                                    }

                                    secretKeyState.value.data == true -> {
                                        // The order id comes from the payment data and may be
                                        // null, which GoToOtp puts into its route as "null".
                                        GoToOtp(
                                            isUserVerified.value, localNavController,
                                            orderModels.hasDocs, paymentInfo.value.data?.visaOrderID
                                        )
                                        // Both effects start in the same composition. The navigate
                                        // effect inside GoToOtp is composed before this one, so it
                                        // launches first, and then RemovePaymentData is sent.
                                        LaunchedEffect(true) {
                                            viewModel.obtainEvent(OrderEvents.RemovePaymentData)
                                        }
                                    }
                                }
                            } else {
                                // No secret key is needed, so this is the same routing and
                                // clean-up as the success case above.
                                GoToOtp(
                                    isUserVerified.value, localNavController,
                                    orderModels.hasDocs, paymentInfo.value.data?.visaOrderID
                                )
                                LaunchedEffect(true) {
                                    viewModel.obtainEvent(OrderEvents.RemovePaymentData)
                                }
                            }
                        } else {
                            // Other card types pass the whole PaymentInfo as JSON. The adapter is
                            // built from the concrete class, because no generic type needs to be
                            // spelled out here.
                            val paymentInfoData = paymentInfo.value.data
                            val paymentInfoJsonFormat = Moshi.Builder()
                                .addLast(KotlinJsonAdapterFactory())
                                .build()
                                .adapter(PaymentInfo::class.java)
                                .lenient()
                                .toJson(paymentInfoData)
                            // The same suffix is appended to both the documents route and the
                            // payment route. cardName is interpolated as it stands, so a null name
                            // becomes "null".
                            val paymentInfoExtra =
                                "?paymentInfo=${Uri.encode(paymentInfoJsonFormat)}/cardType=${orderModels?.cardName}"
                            // This list is built for every non-classic result but is serialized
                            // only in the zero-price branch.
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
                            // The first match wins. If documents are required, the documents route
                            // is used even for a free card. Otherwise a price that converts to 0
                            // goes to the success screen, and anything else goes to the payment
                            // route.
                            when {
                                orderModels?.hasDocs == true -> {
                                    localNavController.navigate(
                                        "sendIdentificationDocs".plus(paymentInfoExtra)
                                    )
                                }

                                // A null price makes the left side null, which is not equal to 0,
                                // so it falls through to the payment route.
                                paymentInfo.value.data?.price?.toInt() == 0 -> {
                                    val orderHistoryType = Types.newParameterizedType(
                                        List::class.java, CardDoc::class.java
                                    )
                                    // Uses the same list adapter pattern as in GoToOtp, for the
                                    // same erased generic type reason.
                                    val orderHistoryFormat = Moshi
                                        .Builder()
                                        .addLast(KotlinJsonAdapterFactory())
                                        .build()
                                        .adapter<List<CardDoc>>(orderHistoryType)
                                        .lenient()
                                        .toJson(orderHistory)
                                    localNavController.navigate(
                                        "orderPaymentSuccess".plus(
                                            "?history=${Uri.encode(orderHistoryFormat)}"
                                        )
                                    )
                                }

                                else -> {
                                    localNavController.navigate(
                                        "visaOrderPayment".plus(paymentInfoExtra)
                                    )
                                }
                            }
                            // Sent in the same composition pass, right after the route has been
                            // chosen.
                            viewModel.obtainEvent(OrderEvents.RemovePaymentData)
                        }
                    }
                }
            }
        },
        backgroundColor = AlifTheme.colors.background,
    )
}

/**
 * Builds the fetching-method section: a delivery or pickup selector, a city dropdown, and then
 * either a delivery notice with its price or a pickup point dropdown. The chosen mode lives in
 * viewModel.isPickup, and city and point choices go back through obtainEvent. In delivery mode the
 * section also writes viewModel.deliveryPointID, which OrderInfoScreen passes to the submit
 * handler.
 */
@Composable
fun ShowDeliveryInfo(
    navController: NavController,
    viewModel: CardOrderViewModel,
    orderPrice: List<VisaInfo.DeliveryPrice>?
) {
    // citiesState only decides whether the pickers are shown; the dropdown entries themselves are
    // read from viewModel.cities.
    val cities = viewModel.citiesState.collectAsState()

    // Cities are requested once, when this section first enters composition.
    LaunchedEffect(key1 = true, block = {
        viewModel.getCities()
    })
    // Decides both the city filter in the dropdown and which block follows it.
    val isPickup = remember { viewModel.isPickup }



    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = R.string.fetching_method).uppercase(Locale.getDefault()),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {


        // Order matters: the last entry is the pickup label. It is used as the starting selection
        // and as the test for pickup in the callback.
        val list = listOf(
            stringResource(R.string.cards_order_delivery),
            stringResource(
                R.string.cards_order_pickup
            )
        )
        // The local selection starts on the pickup label and survives recomposition through
        // remember. viewModel.isPickup is written only from the callback below.
        var selected by remember { mutableStateOf(list.last()) }

        MultiSelector(
            list,
            selected,
            { option ->
                selected = option
                // The comparison is on label text: the pickup label sets true, and the delivery
                // label sets false.
                viewModel.isPickup.value = option == list.last()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
        )
    }

    when {
        // While cities load, a progress dialog is shown, and dismissing it navigates up.
        cities.value.isLoading -> {
            ShowProgressDialog({ navController.navigateUp() })
        }

        cities.value.error.isNotEmpty() -> {
            AlifAlert.showAlert(context = LocalView.current.context, message = cities.value.error)
        }

        // Only data == true shows the pickers. False or null data falls to the empty else and
        // composes nothing.
        cities.value.data == true -> {
            // These holders belong to the view model. The read-only fields display them and never
            // edit them directly.
            val selectedCity = remember { viewModel.selectedCity }
            val deliveryPoint = remember { viewModel.deliveryPoint }
            val selectedPoint = remember { viewModel.selectedPoint }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The menu's open flag follows the field's focus, so focusing the read-only field
                // opens the city list.
                var dropDownCities by remember { mutableStateOf(false) }
                val iconDropDown = painterResource(id = R.drawable.ic_drop_down)

                val focusManager = LocalFocusManager.current

                Column {

                    // The field is read-only with an empty onValueChange, so its text changes only
                    // when the view model changes selectedCity.
                    OutlinedTextField(
                        value = selectedCity.value,
                        onValueChange = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { dropDownCities = it.isFocused },
                        readOnly = true,
                        label = { },
                        trailingIcon = { Icon(painter = iconDropDown, contentDescription = null) },
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = AlifTheme.colors.surface300,
                            unfocusedBorderColor = AlifTheme.colors.surface300,
                            textColor = AlifTheme.colors.basic500
                        )
                    )



                    // Dismissing also clears focus. If the field stayed focused, tapping it again
                    // would not change focus, and the menu would not reopen.
                    DropdownMenu(
                        expanded = dropDownCities,
                        onDismissRequest = {
                            dropDownCities = false
                            focusManager.clearFocus()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlifTheme.colors.surface500)
                    ) {

                        // Pickup lists every city. Delivery lists only cities whose hasDelivery is
                        // exactly true, so a null flag hides the city.
                        if (isPickup.value) {

                            viewModel.cities.forEach { label ->
                                DropdownMenuItem(
                                    onClick = {
                                        viewModel.obtainEvent(OrderEvents.SelectCity(label.displayName)).also { focusManager.clearFocus() }
                                        dropDownCities = false
                                    },
                                    modifier = Modifier.background(AlifTheme.colors.surface500)
                                ) { Text(label.displayName) }
                            }
                        } else {

                            // A filtered delivery city is selected by name in the same way. Its
                            // delivery point is then looked up again by that name below.
                            viewModel.cities
                                .filter { it.hasDelivery == true }
                                .forEach { label ->
                                    DropdownMenuItem(onClick = {
                                        viewModel.obtainEvent(OrderEvents.SelectCity(label.displayName)).also { focusManager.clearFocus() }
                                        dropDownCities = false
                                    }) { Text(label.displayName) }
                                }
                        }
                    }

                }
            }
            // In delivery mode the id is recomputed during composition, from the city name
            // currently shown, on every recomposition of this branch. For a city whose points are
            // id 3 (isDelivery false) and id 9 (isDelivery true), the result is 9.
            if (!isPickup.value) {
                // Falls back to point 7 when the selected city has no delivery point
                viewModel
                    .deliveryPointID
                    .value = viewModel.cities
                    .find { it.displayName == selectedCity.value }
                    ?.deliveryPoints?.find { it.isDelivery == true }?.id ?: 7
                // Builds the delivery notice: a check icon followed by the price for the point
                // chosen above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 16.dp, 0.dp, bottom = 10.dp)
                        .background(
                            AlifTheme.colors.primary400,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_green),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 20.dp, top = 22.dp),
                        tint = AlifTheme.colors.primary500
                    )
                    // The price is looked up by the id written just above and divided by 100, so a
                    // stored 2500 displays as 25. A null orderPrice, an unmatched id or a null
                    // price all give null.
                    val deliveryPrice = orderPrice
                        ?.find { it.id == viewModel.deliveryPointID.value }?.price?.div(100)
                    Text(
                        text = stringResource(
                            id = R.string.visa_order_delivery_info,
                            // Shows 10 when no price is known for the delivery point
                            (deliveryPrice ?: 10).toString()
                        ),
                        modifier = Modifier
                            .padding(16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }


            } else {
                // Pickup mode replaces the notice with a second read-only dropdown for pickup
                // points.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Uses the same focus-driven open flag as the city picker, with its own state.
                    var dropDownCities by remember { mutableStateOf(false) }
                    val iconDropDown = painterResource(id = R.drawable.ic_drop_down)

                    val focusManager = LocalFocusManager.current

                    Column {

                        // Shows the view model's selectedPoint text, which the picker changes only
                        // through SelectDeliveryPoint.
                        OutlinedTextField(
                            value = selectedPoint.value,
                            onValueChange = { },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { dropDownCities = it.isFocused },
                            readOnly = true,
                            label = { },
                            trailingIcon = {
                                Icon(
                                    painter = iconDropDown,
                                    contentDescription = null
                                )
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = AlifTheme.colors.surface300,
                                unfocusedBorderColor = AlifTheme.colors.surface300,
                                textColor = AlifTheme.colors.basic500
                            )
                        )



                        // Dismissing clears focus for the same reopen reason as the city menu.
                        DropdownMenu(
                            expanded = dropDownCities,
                            onDismissRequest = {
                                dropDownCities = false
                                focusManager.clearFocus()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AlifTheme.colors.surface500)
                        ) {
                            // Lists points whose isDelivery is false or null, which excludes the
                            // points the delivery branch picks. A selection sends the point's id,
                            // not its name.
                            deliveryPoint.value.filter { it.isDelivery != true }.forEach { label ->
                                DropdownMenuItem(
                                    onClick = {
                                        viewModel.obtainEvent(OrderEvents.SelectDeliveryPoint(label.id)).also { focusManager.clearFocus() }
                                        dropDownCities = false
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AlifTheme.colors.surface500)
                                ) { Text(label.displayName) }
                            }
                        }

                    }
                }
            }
        }

        else -> {}
    }

}

// Shows the secret-key block when a key is present, and the agreement row with its links.
@Composable
internal fun ShowOtherInfo(
    viewModel: CardOrderViewModel,
    hasSecretKey: Boolean
) {
    // Read from the view model but not used anywhere in this section.
    val isUserVerified = remember { viewModel.isUserVerified }
    val context = LocalView.current.context
    // The menu flag is driven by the focus of the key type field, as in the city picker.
    val isDropdownExpanded = remember { mutableStateOf(false) }
    val icon = painterResource(id = R.drawable.ic_drop_down)
    val focusManager = LocalFocusManager.current
    // The checkbox starts checked locally. viewModel.isButtonEnabled is changed only when the user
    // toggles it.
    val isAgreeWithPublicOffer = remember {
        mutableStateOf(true)
    }

    // The type and answer text shown below come from these view model holders and change through
    // events.
    val secretKeyType = remember { viewModel.secretKeyType }
    val secretKey = remember { viewModel.secretKey }
    val isSecretKeyFocused = remember {
        mutableStateOf(false)
    }
    // The answer field's error outline follows this flag from the view model.
    val isSecretKeyError = rememberSaveable { viewModel.isSecretKeyError }

    // Clears focus before closing, so the field reports unfocused and the menu stays closed. The
    // chosen text is then sent.
    fun onKeyTypeClick(key: String) {
        focusManager.clearFocus()
        isDropdownExpanded.value = false

        // The option text itself is the value the view model receives.
        viewModel.obtainEvent(OrderEvents.SelectKeyType(key))
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // When no secret key is needed, only the agreement row is shown.
        if (hasSecretKey) {
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Section header, uppercased with the default locale.
                Text(
                    text = stringResource(R.string.secret_question).uppercase(Locale.getDefault()),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.caps
                )
            }

            // A read-only field that displays the chosen question type and acts as the anchor for
            // the menu.
            OutlinedTextField(
                value = secretKeyType.value,
                onValueChange = {
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .onFocusChanged {
                        // Focusing the field opens the list of question types.
                        isDropdownExpanded.value = it.isFocused
                    },
                readOnly = true,
                trailingIcon = {
                    Icon(
                        painter = icon,
                        contentDescription = null
                    )
                },
                isError = false,
                maxLines = 1,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    focusedBorderColor = AlifTheme.colors.surface300,
                    unfocusedBorderColor = AlifTheme.colors.surface300
                )
            )

            DropdownMenu(
                expanded = isDropdownExpanded.value,
                onDismissRequest = {
                    isDropdownExpanded.value = false
                    focusManager.clearFocus()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AlifTheme.colors.surface500)
            ) {
                // Each entry in keyOptions is both the label shown and the value passed to
                // onKeyTypeClick.
                viewModel.keyOptions.forEach {
                    DropdownMenuItem(
                        onClick = {
                            onKeyTypeClick(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlifTheme.colors.surface500),
                    ) {
                        Text(text = it, color = AlifTheme.colors.basic200)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Every keystroke is sent as SetSecretKey. The field shows secretKey.value, so
                // what text is kept is decided by the view model.
                OutlinedTextField(
                    value = secretKey.value,
                    onValueChange = { value: String ->
                        viewModel.obtainEvent(OrderEvents.SetSecretKey(value))
                    },
                    modifier = Modifier
                        .onFocusChanged {
                            // The state is written only when focus actually changes, so repeated
                            // callbacks with the same value cause no extra recomposition.
                            if (isSecretKeyFocused.value != it.isFocused) {
                                isSecretKeyFocused.value = it.isFocused
                            }
                        }
                        .fillMaxWidth(),
                    readOnly = false,
                    label = {
                        Text(
                            text = stringResource(R.string.visa_order_secret_answer_placeholder),
                            color = AlifTheme.colors.basic200,
                            style = if (isSecretKeyFocused.value || secretKey.value.isNotEmpty()) AlifTheme.typography.body3 else AlifTheme.typography.body2,
                            modifier = Modifier
                        )
                    },
                    trailingIcon = {
                        if (secretKey.value.isNotEmpty()) {
                            // Shown once the answer is non-empty; no other check is made here.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_check_green),
                                contentDescription = "",
                                tint = AlifTheme.colors.primary500,
                            )
                        }
                    },
                    isError = isSecretKeyError.value,
                    maxLines = 1,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = AlifTheme.colors.basic500,
                        backgroundColor = AlifTheme.colors.background,
                        focusedBorderColor = AlifTheme.colors.surface300,
                        unfocusedBorderColor = AlifTheme.colors.surface300
                    )
                )
            }
        }

        // Builds the agreement row: a checkbox next to text with two tappable link spans.
        Row(
            modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            val publicOffer = stringResource(R.string.public_offer)
            val privacyPolicy = stringResource(R.string.privacy_policy)
            // Both link texts are inserted into the formatted string, and their positions are then
            // found with indexOf. This expects each to appear verbatim in the result, and the
            // first occurrence is used.
            val privacyAgreement =
                stringResource(R.string.region_push_switch_text, publicOffer, privacyPolicy)

            val offerIndex = privacyAgreement.indexOf(publicOffer)
            val privacyIndex = privacyAgreement.indexOf(privacyPolicy)

            val privacyAgreementWithStyle = buildAnnotatedString {
                append(privacyAgreement)
                // The base color covers the whole text first. The link styles added next are
                // merged on top for their ranges.
                addStyle(
                    style = SpanStyle(color = AlifTheme.colors.basic200),
                    start = 0,
                    end = privacyAgreement.length
                )
                addStyle(
                    style = SpanStyle(
                        color = AlifTheme.colors.primary500,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = offerIndex,
                    end = offerIndex + publicOffer.length
                )
                // The tag identifies which link was tapped, and the annotation value is the
                // document address opened for the offer.
                addStringAnnotation(
                    tag = "offer",
                    annotation = "https://docs.example/files/general-terms-visa-30072021.pdf",
                    start = offerIndex,
                    end = offerIndex + publicOffer.length
                )
                addStyle(
                    style = SpanStyle(
                        color = AlifTheme.colors.primary500,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = privacyIndex,
                    end = privacyIndex + privacyPolicy.length
                )
                // The privacy address depends on the country code stored in the default
                // preferences, so it can differ by region.
                addStringAnnotation(
                    tag = "privacy",
                    annotation = Utils.privacyLink(PreferenceHelper.defaultPreference(context).countryCode),
                    start = privacyIndex,
                    end = privacyIndex + privacyPolicy.length
                )
            }

            // A toggle updates both the local check state and viewModel.isButtonEnabled, which
            // enables or disables the order button in OrderInfoScreen.
            Checkbox(
                checked = isAgreeWithPublicOffer.value,
                onCheckedChange = { isChecked ->
                    isAgreeWithPublicOffer.value = isChecked
                    viewModel.isButtonEnabled.value = isChecked
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = AlifTheme.colors.primary500,
                    uncheckedColor = AlifTheme.colors.basic300
                )
            )
            // onClick receives a character offset. A query with start and end both equal to that
            // offset returns the annotations whose range covers that character. Each tag is
            // checked separately, and a tap outside both spans does nothing.
            ClickableText(
                text = privacyAgreementWithStyle,
                modifier = Modifier.padding(horizontal = 12.dp),
                style = AlifTheme.typography.body2,
                onClick = { offset ->
                    privacyAgreementWithStyle.getStringAnnotations(
                        tag = "offer",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // ACTION_VIEW with the annotated address lets the system pick an app that
                        // can open it.
                        Intent(Intent.ACTION_VIEW).also { intent ->
                            intent.data = Uri.parse(it.item)
                            context.startActivity(intent)
                        }
                    }

                    privacyAgreementWithStyle.getStringAnnotations(
                        tag = "privacy",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // Same handling for the privacy span.
                        Intent(Intent.ACTION_VIEW).also { intent ->
                            intent.data = Uri.parse(it.item)
                            context.startActivity(intent)
                        }
                    }
                }
            )
        }
    }
}

// Card holder section: surname, name and phone fields with focus tracking and validation state.
@SuppressLint("UnrememberedMutableState")
@Composable
fun ShowUserInfo(
    viewModel: CardOrderViewModel
) {

    // Decides whether the name fields are read-only.
    val isUserVerified = remember { viewModel.isUserVerified }

    // These holders belong to the view model. The fields display them and send edits back as
    // events.
    val username = remember { viewModel.username }
    val surname = remember { viewModel.surname }
    val phone = remember { viewModel.phone }

    // Each field's focus is tracked in its own state.
    val nameFocusState = remember { mutableStateOf(false) }
    val surnameFocusState = remember { mutableStateOf(false) }
    val numberFocusState = remember { mutableStateOf(false) }

    // The name and surname fields use these flags for their error outline.
    val nameError = rememberSaveable { viewModel.isNameError }
    val surnameError = rememberSaveable { viewModel.isSurnameError }

    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.cards_holder_data).uppercase(Locale.getDefault()),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the surname with a required asterisk. A check icon appears when the value is
        // non-empty, and a red outline appears when surnameError is set.
        OutlinedTextField(
            value = (surname.value),
            onValueChange = {
                viewModel.obtainEvent(
                    event = OrderEvents.SetSurname(surname = it)
                )
            },
            modifier =
            Modifier
                .onFocusChanged {
                    // The state is written only when focus actually changes, avoiding needless
                    // recomposition.
                    if (surnameFocusState.value != it.isFocused)
                        surnameFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = isUserVerified.value,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.cards_surname))
                    // The red asterisk marks the field as required.
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(surname.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = surnameError.value,
            singleLine = false,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,
                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }



    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name field follows the same pattern as the surname field, sending edits as SetName.
        OutlinedTextField(
            value = (username.value),
            onValueChange = {
                viewModel.obtainEvent(
                    event = OrderEvents.SetName(
                        name = it
                    )
                )
            },
            modifier =
            Modifier
                .onFocusChanged {
                    // Updated only on a real focus change.
                    if (nameFocusState.value != it.isFocused)
                        nameFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = isUserVerified.value,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.cards_name))
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(username.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = nameError.value,
            singleLine = false,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,

                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The raw number is capped at 13 characters, which is the number of # slots in the mask
        // (4+2+3+2+2). Every kept character therefore has a place in the display. The visual
        // transformation only formats what is drawn, not the stored value.
        OutlinedTextField(
            value = (phone.value),
            onValueChange = {
                if (it.length <= 13) {
                    // Writes straight to viewModel.phone instead of going through obtainEvent as
                    // the name fields do. An input longer than 13 characters is dropped whole.
                    viewModel.phone.value = it
                }
            },
            modifier =
            Modifier
                .onFocusChanged {
                    if (numberFocusState.value != it.isFocused)
                        numberFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = true,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.profile_phone_number))
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(phone.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = false,
            visualTransformation = MaskVisualTransformation(mask = "#### ## ### ## ##"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,

                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }

}
