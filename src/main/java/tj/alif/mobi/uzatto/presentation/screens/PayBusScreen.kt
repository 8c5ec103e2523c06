/*
 * Shows a bus fare payment screen from a view model's UI state: bus route and number, the fare, a
 * horizontal list of payment methods and a forward button. PayBusScreen collects the state, hands
 * it with the view model's dispatcher to PayBusScreenContent, and runs the side effects. Payment
 * methods load once when the screen enters composition. The forward button opens a confirmation
 * bottom sheet, and a value returned from it sends the PaymentQR intent. When the state's
 * openReceiptScreen flag turns true, this screen is replaced by the receipt screen, built from the
 * attoPayQR data.
 */
package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.transfer.AmountItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.arguments.ConfirmAttoArgs
import tj.alif.mobi.uzatto.presentation.arguments.ReceiptAttoArg
import tj.alif.mobi.uzatto.presentation.components.BusInfoItem
import tj.alif.mobi.uzatto.presentation.destinations.AttoConfirmBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.ReceiptAttoScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.PayBusViewModel
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.PayBusIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.PayBusUIState

/**
 * Connects the view model to the stateless content and owns the two effects: receipt navigation
 * and the first load of payment methods.
 */
@Composable
fun PayBusScreen(
    args: String,
    model: PayBusViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultConfirmAtto: ResultRecipient<AttoConfirmBottomSheetDestination, String>
) {
    // Keeping the State object rather than its value lets the content read .value and recompose on
    // each emission.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    PayBusScreenContent(
        uiState = state,
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultConfirmAtto = resultConfirmAtto,
    )

    // Keyed on the flag, so the effect restarts whenever it flips and acts only on the true case.
    LaunchedEffect(state.value.openReceiptScreen) {
        if (state.value.openReceiptScreen) {
            // Resetting the flag first makes the next restart see false and do nothing, so the
            // receipt is not opened twice for one payment.
            model.onEventDispatcher(PayBusIntent.OpenReceiptScreen(false))
            // Popping before navigating means the receipt replaces this screen, so back from the
            // receipt does not return here.
            navController.popBackStack()
            // Each receipt field falls back to an empty string when attoPayQR or that field is
            // null, so navigation happens even with partial data.
            val attoPayQR = state.value.attoPayQR
            val qr = attoPayQR?.qr.orEmpty()
            val qrNumber = attoPayQR?.qrNumber.orEmpty()
            val routName = attoPayQR?.routeName.orEmpty()
            val numberBus = attoPayQR?.regNumber.orEmpty()
            val date = attoPayQR?.createdAt.orEmpty()
            val amount = attoPayQR?.fee.orEmpty()
            navController.navigate(
                ReceiptAttoScreenDestination(
                    ReceiptAttoArg(
                        qr = qr,
                        qrNumber = qrNumber,
                        routeName = routName,
                        regNumber = numberBus,
                        createdAt = date,
                        fee = amount
                    )
                )
            )
        }
    }

    // The Unit key runs this once per entry into composition, not on every state change.
    LaunchedEffect(Unit) {
        model.loadPaymentMethods(context)
    }
}

/**
 * Draws the whole screen from the given state and reports user actions only through
 * eventDispatcher, apart from direct navigation calls.
 */
@Composable
fun PayBusScreenContent(
    uiState: State<PayBusUIState>,
    eventDispatcher: (PayBusIntent) -> Unit,
    navController: DestinationsNavigator,
    resultConfirmAtto: ResultRecipient<AttoConfirmBottomSheetDestination, String>
) {

    // An empty errorMessage means no error. Dismissing sends an empty message back, which hides
    // the dialog on the next state.
    if (uiState.value.errorMessage.isNotEmpty()) {
        InfoDialog(
            uiState.value.errorMessage,
            null,
            stringResource(R.string.got_it),
            onDismissRequest = remember(eventDispatcher) {
                {
                    eventDispatcher(PayBusIntent.ChangeErrorMessage(""))
                }
            }
        )
    }
    val ctx = LocalContext.current
    // Canceled results are ignored. A Value result starts the QR payment, and its string content
    // is not read.
    resultConfirmAtto.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            when (result) {
                is NavResult.Value -> {
                    eventDispatcher.invoke(PayBusIntent.PaymentQR(ctx))
                }
            }
        }
    }
    val context = LocalContext.current


    // The remembered MutableState is overwritten from loading on every recomposition, because
    // ProgressDialog takes a MutableState rather than a Boolean.
    val showProgress = remember { mutableStateOf(false) }
    showProgress.value = uiState.value.loading
    ProgressDialog(showDialog = showProgress)

    Column(
        modifier = Modifier
            .background(color = AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(R.string.atto_payForTheBus),
            onBackClick = {
                navController.navigateUp()
            }
        )

        Spacer(Modifier.height(20.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            BusInfoItem(
                stringResource(R.string.atto_busRoute),
                uiState.value.infoQR?.routeName.orEmpty().trim()
            )
            Spacer(Modifier.width(8.dp))
            BusInfoItem(
                stringResource(R.string.atto_busNumber),
                uiState.value.infoQR?.regNumber.orEmpty().trim()
            )
        }
        Spacer(Modifier.height(40.dp))
        // The fee string is converted with diramToSomoni2 and trimmed of trailing zeros for
        // display, with a UZS sign. A null infoQR gives an empty fee string.
        AmountItem(
            amount = Utils.removeTailZeros(Utils.diramToSomoni2(uiState.value.infoQR?.fee.orEmpty())),
            sign = Utils.getCurrencySign(context, Currency.UZS.code),
            errorText = uiState.value.errorText
        )
        Spacer(Modifier.height(32.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.payment_payer),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic300
        )
        Spacer(Modifier.height(12.dp))

        // The add-card tile is always the last item, both while shimmer placeholders show and
        // after the cards load.
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // While cards load, six card-sized shimmer placeholders stand in for the payment
            // method list.
            if (uiState.value.cardLoading) {
                items(6, itemContent = payBusScreenShimmerItem)
            } else {
                val paymentMethods = uiState.value.paymentMethods
                // A null or empty list renders no card items, leaving only the add-card tile.
                if (!paymentMethods.isNullOrEmpty()) {
                    // A card is highlighted when its list index equals selectedCardIndex. Any
                    // method other than "card" is shown as virtual, and a null providerMethod
                    // falls back to the UZCARD logo.
                    itemsIndexed(paymentMethods) { index, item ->
                        CardHorizontalListItem(
                            titleColor = AlifTheme.colors.surface400,
                            balance = item.balance.orEmpty(),
                            cardStatus = item.cardStatus.orEmpty(),
                            cardName = item.accountName.orEmpty(),
                            isVirtual = item.method != "card",
                            gate = item.gate.orEmpty(),
                            maskedNumber = item.maskedNumber.orEmpty(),
                            isSelection = uiState.value.selectedCardIndex == index,
                            iconCard = Utils.findLogoCard(
                                item.providerMethod?.uppercase() ?: CardType.UZCARD.name
                            ),
                            itemClick = {
                                eventDispatcher(
                                    PayBusIntent.ChangePaymentMethod(
                                        paymentMethod = item,
                                        index = index,
                                        context = ctx
                                    )
                                )
                            }
                        )
                    }
                }
            }

            // Navigates by a plain string route instead of a generated destination.
            item {
                AddCardItem {
                    navController.navigate("add_card_screen")
                }
            }
        }
        // weight(1f) fills the remaining height, so the button sits at the bottom above the final
        // spacer.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // Enabled only while enablePay is true. The click builds the confirmation data from
            // the current state.
            CompactFillWidthBtn(
                text = stringResource(id = R.string.forward),
                enabled = uiState.value.enablePay,
                radius = 16.dp,
                buttonHeight = 52.dp
            ) {
                // Four label/value rows in fixed order: route, bus number, formatted UZS total,
                // and the selected method's masked number. The last is empty when nothing is
                // selected.
                val paramsConfirmAtto = buildList {
                    add(context.getString(R.string.atto_busRoute) to uiState.value.infoQR?.routeName.orEmpty().trim())
                    add(context.getString(R.string.atto_busNumber) to uiState.value.infoQR?.regNumber.orEmpty().trim())
                    add(context.getString(R.string.payment_total) to Utils.currencyFormatter(context, Utils.diramToSomoni2(uiState.value.infoQR?.fee.orEmpty()), Currency.UZS.code))
                    add(context.getString(R.string.deposits_confirm_payment_withdrawal_account_title) to uiState.value.selectedPaymentMethod?.maskedNumber.orEmpty())
                }
                val argsConfirmAtto = ConfirmModalCardData(
                    list = paramsConfirmAtto
                )
                // The sheet receives the raw fee string as amount, while the total row above holds
                // the converted and formatted value.
                navController.navigate(
                    AttoConfirmBottomSheetDestination(
                        ConfirmAttoArgs(
                            title = context.getString(R.string.t2c_confirmation_transfer_title),
                            amount = uiState.value.infoQR?.fee.orEmpty(),
                            items = argsConfirmAtto
                        )
                    )
                )
            }
        }
        // Keeps a 12dp gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
