/*
 * Shows a collapsing-toolbar payment screen that charges an invoice amount in UZS from a payer
 * card picked in a horizontal list. RakhmatScreen collects the view model's RakhmatUiState once
 * and hands it down as a State, and every user action is sent back as a RakhmatIntent through
 * onEventDispatcher. The flow is: the payment methods and invoice load on entry, the forward
 * button opens RakhmatConfirmBottomSheetDestination, and a value returned from that sheet
 * dispatches PaymentQR. When the view model raises openSuccesPage, this screen is replaced by
 * RakhmatResultScreenDestination. Both the toolbar arrow and system back leave by the same route
 * to "home_screen".
 */
package tj.alif.mobi.uz.payment.presentation.screens.rakhmat

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.transfer.AmountItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.AlifTypography.Companion.AlsHauss as alsHauss
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.arguments.RakhmatConfirmArg
import tj.alif.mobi.uz.payment.data.arguments.RakhmatResultArg
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.RakhmatIntent
import tj.alif.mobi.uz.payment.presentation.state.RakhmatUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.RakhmatViewModel

@RootNavGraph
@Destination
@Composable
fun RakhmatScreen(
    invoiceId: String,
    model: RakhmatViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultRakhmatConfirm: ResultRecipient<RakhmatConfirmBottomSheetDestination, String>
) {

    // This context is passed into intents and used for currency and date formatting, so the view
    // model and Utils get the current Android context.
    val context: Context = LocalContext.current

    // The State object is passed down rather than its value, so RakhmatScreenContent reads .value
    // only where needed and recomposes only those places.
    val state = model.uiState.collectAsState()

    // Only the content composable gets the navigator and result recipient; the two effects below
    // handle loading and the success navigation.
    RakhmatScreenContent(
        eventDispatcher = model::onEventDispatcher, uiState = state, navigator = navController,
        recipient = resultRakhmatConfirm
    )


    // Keyed on Unit, so it runs once when this destination enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Payment methods are requested before the invoice; while they load, cardsLoading makes
        // the list show placeholders.
        model.onEventDispatcher(RakhmatIntent.GetPaymentMethods(context))
        model.onEventDispatcher(RakhmatIntent.GetInvoice(state.value.invoiceId,context))
    }

    // Keyed on the flag, so the block reruns each time openSuccesPage changes, including back to
    // false after the reset below.
    LaunchedEffect(state.value.openSuccesPage) {
        if (state.value.openSuccesPage) {
            // Clears the flag first so that a later recomposition or return to this composable
            // does not navigate to the result screen a second time.
            model.onEventDispatcher(RakhmatIntent.OpenSuccessPage(false))
            // Pops this screen before pushing the result, so back from the result screen does not
            // return to an already paid invoice.
            navController.popBackStack()
            // The result argument uses the raw state amount formatted with the UZS code, for
            // example an amount of "15000" becomes the formatted UZS string from
            // Utils.currencyFormatter, and a success date built from the context.
            navController.navigate(
                RakhmatResultScreenDestination(
                    RakhmatResultArg(
                        description = "Rahmat",
                        amount = Utils.currencyFormatter(
                            context,
                            state.value.amount,
                            Currency.UZS.code
                        ),
                        date = Utils.getDateSuccessPage(context),
                        type = state.value.type
                    )
                )
            )
        }
    }

}


/**
 * Stateless in its own logic: it renders uiState and turns clicks into intents or navigation,
 * apart from the remembered toolbar, scroll and progress-dialog state.
 */
@Composable
private fun RakhmatScreenContent(
    eventDispatcher: (RakhmatIntent) -> Unit,
    uiState: State<RakhmatUiState>,
    navigator: DestinationsNavigator,
    recipient: ResultRecipient<RakhmatConfirmBottomSheetDestination, String>,
) {

    // Its toolbarState.progress drives the title size, the title's start padding and the logo's
    // alpha in the toolbar below.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    val context: Context = LocalContext.current


    // Any value returned by the confirmation sheet starts the payment; the string itself is
    // ignored, and a cancelled sheet changes nothing.
    recipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                eventDispatcher(RakhmatIntent.PaymentQR(context))
            }
        }
    }

    // The scaffold (weight 9) and button box (weight 1) split the height left after the fixed 12dp
    // spacer at the bottom in a 9:1 ratio.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        // ExitUntilCollapsed collapses the toolbar before the body scrolls. The title size is 18 +
        // 3 × progress sp, so 18sp at progress 0 and 21sp at 1. Its start padding is 16 + 38 × (1
        // − progress) dp, 54dp at 0 and 16dp at 1, which keeps it clear of the pinned back arrow
        // when collapsed. The round logo fades with the same progress value.
        CollapsingToolbarScaffold(
            modifier = Modifier.weight(9f),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {

                val textSize = (18 + (3) * scaffoldState.toolbarState.progress).sp
                val paddingTitle =
                    (38 * (1 - scaffoldState.toolbarState.progress))
                Box(
                    Modifier
                        .background(AlifTheme.colors.background)
                        .fillMaxWidth()
                        .height(96.dp)
                        .pin()

                )

                Text(
                    text = "Rahmat",
                    modifier = Modifier
                        .road(Alignment.TopStart, Alignment.BottomStart)
                        .padding(
                            start = (16 + paddingTitle).dp,
                            end = 16.dp,
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                    color = AlifTheme.colors.basic500,
                    fontSize = textSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = alsHauss,
                )


                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            // Does the same thing as the BackHandler at the end of the file, so
                            // the arrow and system back leave the screen the same way.
                            navigator.popBackStack()
                            // With launchSingleTop and popUpTo home (not inclusive), entries above
                            // home are removed and no second home copy is pushed. saveState false
                            // means the removed entries' state is not kept.
                            navigator.navigate("home_screen") {
                                launchSingleTop = true
                                restoreState = true
                                popUpTo("home_screen") {
                                    inclusive = false
                                    saveState = false
                                }
                            }
                        }
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp,
                        )
                        .pin(),
                )
                Image(
                    painter = painterResource(id = R.drawable.rakhmat),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .road(
                            Alignment.BottomEnd,
                            Alignment.BottomEnd
                        )
                        .clip(CircleShape)
                        .alpha(scaffoldState.toolbarState.progress)
                        .size(64.dp)
                )
            },
            body = {

                val showProgress = remember {
                    // Remembered once per body composition; the next line overwrites it from
                    // uiState.loading on every recomposition, so the view model's loading flag
                    // controls the dialog.
                    mutableStateOf(false)
                }

                showProgress.value = uiState.value.loading

                ProgressDialog(showDialog = showProgress)

                Column(
                    modifier = Modifier
                        .background(AlifTheme.colors.background)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Spacer(modifier = Modifier.height(32.dp))

                    // The amount and any error text come straight from the UI state, with the UZS
                    // sign looked up through Utils.
                    AmountItem(
                        amount = uiState.value.amount,
                        sign = Utils.getCurrencySign(context, Currency.UZS.code),
                        errorText = uiState.value.errorText,
                    )


                    Spacer(modifier = Modifier.height(32.dp))

                    // The same payer string resource is reused as a row label in the confirmation
                    // sheet.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.payment_payer),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    LazyRow(
                        contentPadding = PaddingValues(
                            horizontal = 16.dp,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {

                        // Six fixed-height 125dp empty cards keep the row's height steady until
                        // cardsLoading turns false.
                        if (uiState.value.cardsLoading) {
                            // Placeholder cards while the payment methods are loading
                            items(6) {
                                Card(

                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .height(125.dp),
                                    backgroundColor = AlifTheme.colors.surface150,
                                    shape = RoundedCornerShape(12.dp),
                                    elevation = 0.dp,

                                    ) {

                                }
                            }
                        } else {
                            // A null list and an empty list are treated the same: only the
                            // add-card tile is shown.
                            if (uiState.value.paymentMethods != null && uiState.value.paymentMethods!!.isNotEmpty()) {
                                // The item index is named card. It is sent with
                                // ChangePaymentMethod and compared with selectedCardIndex to mark
                                // the selected item. Missing fields are shown as empty strings. A
                                // null providerMethod falls back to the UZCARD logo name, and a
                                // present one is uppercased before the logo lookup. isVirtual and
                                // isEnabled both follow whether method is not "card".
                                itemsIndexed(uiState.value.paymentMethods!!) { card, method ->
                                    CardHorizontalListItem(
                                        backgroundColor = AlifTheme.colors.surface400,
                                        balance = method.balance
                                            ?: "",
                                        cardStatus = method.cardStatus
                                            ?: "",
                                        cardName = method.accountName
                                            ?: "",
                                        maskedNumber = method.maskedNumber
                                            ?: "",
                                        gate = method.gate ?: "",
                                        isVirtual = method.method != "card",
                                        iconCard = Utils.findLogoCard((method.providerMethod?.uppercase()
                                            ?: CardType.UZCARD.name)),
                                        isEnabled = method.method != "card",
                                        itemClick = {
                                            eventDispatcher(
                                                RakhmatIntent.ChangePaymentMethod(
                                                    method,
                                                    card,
                                                    context
                                                )
                                            )
                                        },
                                        isSelection = uiState.value.selectedCardIndex == card
                                    )

                                }
                                // The add-card tile always comes after the last payment method.
                                item {
                                    AddCardItem {
                                        // Navigates by the route string, so this works only if a
                                        // destination with the route "add_card_screen" is
                                        // registered.
                                        navigator.navigate("add_card_screen")
                                    }
                                }
                            } else {
                                item {
                                    AddCardItem {
                                        navigator.navigate("add_card_screen")
                                    }
                                }
                            }
                        }

                    }

                }

            }

        )

        // Holds the action button at the bottom of the 1-weight slot under the scaffold.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomCenter
        ) {

            CompactFillWidthBtn(
                text = stringResource(id = R.string.forward),
                radius = 16.dp,
                enabled = uiState.value.enablePay,
                onClick = {
                    navigator.navigate(
                        RakhmatConfirmBottomSheetDestination(
                            RakhmatConfirmArg(
                                title = context.getString(R.string.payment_confirmation_title),
                                amount = Utils.currencyFormatter(
                                    context,
                                    uiState.value.amount,
                                    Currency.UZS.code
                                ),
                                items = ConfirmModalCardData(
                                    list = listOf(
                                        context.getString(R.string.home_payment) to "Rahmat",
                                        context.getString(R.string.amount_title) to Utils.currencyFormatter(context,uiState.value.amount,Currency.UZS.code),
                                        context.getString(R.string.payment_payer) to "${uiState.value.selectedPaymentMethod?.accountName} (${Utils.currencyFormatter(context,
                                            uiState.value.selectedPaymentMethod?.balance ?: "",Currency.UZS.code)})",
                                        context.getString(R.string.total) to Utils.currencyFormatter(context,uiState.value.amount,Currency.UZS.code),
                                    )
                                )
                            )
                        )
                    )
                }
            )
        }

        // Fixed bottom gap; weights do not stretch it, so it stays 12dp on every screen height.
        Spacer(modifier = Modifier.height(12.dp))

    }

    // Overrides system back so it goes to "home_screen" with the same pop and single-top options
    // as the toolbar arrow, instead of only leaving this screen.
    BackHandler {
        navigator.popBackStack()
        navigator.navigate("home_screen") {
            launchSingleTop = true
            restoreState = true
            popUpTo("home_screen") {
                inclusive = false
                saveState = false
            }
        }
    }

}
