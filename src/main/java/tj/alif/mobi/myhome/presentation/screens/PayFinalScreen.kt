/*
 * Renders the last step of paying for a home's items: a top bar, a horizontal row of payment
 * methods, the list of items to pay, a total and a confirm button showing the amount. State flows
 * from the view model's uiState and payItemsState into the composables, and user actions go back
 * as PayAllIntent values through eventDispatcher. Confirming opens a bottom sheet whose returned
 * value dispatches Pay, and the resulting payResult then picks the next screen: the result screen,
 * the OTP screen or the MyID dialog. MyID verification runs through the shared EventBus: the
 * dialog's result posts launchMyId, and a later Success on myIdResult dispatches Pay again.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.util.Locale
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType
import tj.alif.mobi.myhome.presentation.component.PayItem
import tj.alif.mobi.myhome.presentation.destinations.ConfirmMyHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomeOtpScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomePayResultScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyIdDialogDestination
import tj.alif.mobi.myhome.presentation.intent.PayAllIntent
import tj.alif.mobi.myhome.presentation.state.PayFinalUiState
import tj.alif.mobi.myhome.presentation.viewmodel.PayFinalViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.PayFinalViewModelImpl

/**
 * Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the screen
 * is below STARTED; the two ResultRecipient handlers are registered again on every composition.
 */
@Destination(navArgsDelegate = PayAllArgs::class)
@Composable
fun PayFinalScreen(
    navigator: DestinationsNavigator,
    model: PayFinalViewModel = hiltViewModel<PayFinalViewModelImpl>(),
    confirmHandler: ResultRecipient<ConfirmMyHomeBottomSheetDestination, Boolean>,
    myIdHandler: ResultRecipient<MyIdDialogDestination, Boolean>,
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // myIdResult lives on the EventBus, outside this view model, so this screen resets it to Empty
    // itself once it has handled a final result.
    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        ProfileAppBarView(
            modifier = Modifier
                .padding(top = ConstantsUtils.statusBarPadding.dp),
            height = 81.dp,
            onBackClick = { navigator.navigateUp() },
            title = stringResource(id = R.string.home_payment) + " ${uiState.value.homeData?.title.orEmpty()}"
        )
    }, floatingActionButton = {

        val btnText = if (uiState.value.isBtnTextAvailable) {
            " — ${uiState.value.amountForDisPlay} ${stringResource(id = R.string.currency_uzs)}"
        } else ""

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Commission is always sent as the fixed string "0", and the items are copied into a
            // new ArrayList, so the bottom sheet gets the list as it stood at click time rather
            // than the live state list.
            CompactFillWidthBtn(
                text = stringResource(id = R.string.profile_email_confirm) +
                        btnText,
                enabled = uiState.value.enable,
                onClick = {
                    navigator.navigate(
                        ConfirmMyHomeBottomSheetDestination(
                            ConfirmBottomSheetArgs(
                                cashBack = uiState.value.cashBackReturnAmount,
                                commission = "0",
                                amount = uiState.value.sumOfPayment,
                                cardData = uiState.value.selectedPaymentMethod,
                                items = ArrayList(model.payItemsState)
                            )
                        )
                    )
                }
            )
        }
    }, floatingActionButtonPosition = FabPosition.Center, backgroundColor = AlifTheme.colors.background, contentColor = AlifTheme.colors.background, content = {
        PayAllContent(
            paddingValues = it,
            payItems = model.payItemsState,
            uiState = uiState,
            eventDispatcher = model::eventDispatcher
        )
    })
    // This block runs on every composition, so a branch fires again for as long as payResult keeps
    // the same value; each navigating branch dispatches CloseIntent before navigating.
    when (uiState.value.payResult) {
        MyHomePayType.SUCCESS -> {
            model.eventDispatcher(PayAllIntent.CloseIntent)
            // Pops back to the "home_screen" route without removing it, since inclusive is false,
            // so this screen leaves the back stack and the result screen is pushed directly on top
            // of home.
            navigator.popBackStack("home_screen", false)
            // The amount travels as a string, and homeID falls back to 0 when homeData or its
            // categoryId is null.
            navigator.navigate(
                MyHomePayResultScreenDestination(
                    ResultArgs(
                        amount = uiState.value.sumOfPayment.toString(),
                        homeName = uiState.value.homeData?.title.orEmpty(),
                        homeID = uiState.value.homeData?.categoryId ?: 0,
                        items = ArrayList(model.payItemsState)
                    )
                )
            )
        }

        // The OTP screen receives payFavoriteItems from uiState, not payItemsState, together with
        // the selected payment method.
        MyHomePayType.OTP -> {
            model.eventDispatcher(PayAllIntent.CloseIntent)
            navigator.navigate(
                MyHomeOtpScreenDestination(
                    MyHomeOtpArg(
                        payItem = ArrayList(uiState.value.payFavoriteItems),
                        selectedMethod = uiState.value.selectedPaymentMethod
                    )
                ),
            )
        }

        // The dialog takes no arguments; its Boolean result is handled by myIdHandler further
        // down.
        MyHomePayType.MY_ID -> {
            model.eventDispatcher(PayAllIntent.CloseIntent)
            navigator.navigate(MyIdDialogDestination())
        }

        else -> {

        }
    }
    // Reset the MyID result and continue the payment once verification succeeds
    LaunchedEffect(key1 = myIdResult.value) {
        // Empty and Loading do nothing. Error and Success both emit Empty, which changes the
        // effect's key, so the effect restarts and lands in the no-op Empty branch instead of
        // handling the same result twice.
        when (myIdResult.value) {
            AppMyIdResult.Empty, AppMyIdResult.Loading -> {
            }

            is AppMyIdResult.Error -> {
                // An error only clears the bus; no intent is dispatched, so the payment is not
                // attempted again.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            is AppMyIdResult.Success -> {
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                // Pay is dispatched after the reset, so the payment resumes with the state the
                // screen already holds.
                model.eventDispatcher(PayAllIntent.Pay)
            }
        }
    }
    // Only a NavResult.Value dispatches Pay, and the Boolean it carries is not inspected, so any
    // returned value continues the payment.
    confirmHandler.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            when (result) {
                is NavResult.Value -> model.eventDispatcher(PayAllIntent.Pay)
                else -> {}
            }
        }
    }
    // A returned value only posts true to launchMyId; the outcome of the verification comes back
    // later through myIdResult and the LaunchedEffect above.
    myIdHandler.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            when (result) {
                is NavResult.Value -> EventBus.launchMyId.postValue(true)
                else -> {}
            }
        }
    }
    // LoadingDialog takes no arguments, so it is shown exactly while payLoading is true and
    // disappears when the state clears it.
    if (uiState.value.payLoading) {
        LoadingDialog(

        )
    }
}

/**
 * Receives State rather than a plain value, so uiState.value is read inside the lazy item lambdas.
 * Of the Scaffold padding, only the top padding is applied.
 */
@Composable
fun PayAllContent(
    paddingValues: PaddingValues,
    payItems: List<PayDto>,
    uiState: State<PayFinalUiState>,
    eventDispatcher: (PayAllIntent) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
    ) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // While methods load, four empty 160×100 dp boxes hold the row's size in place of
                // the cards.
                if (uiState.value.paymentMethodLoading) {
                    items(4) {
                        Box(modifier = Modifier.size(width = 160.dp, height = 100.dp))
                    }
                } else {
                    // Selection works by position: a card is highlighted when its index equals
                    // selectedMethodIndex, and a tap sends that index. A method is shown as
                    // virtual whenever it is not exactly "card", null included. The provider name
                    // is uppercased with Locale.ROOT, so the logo lookup does not depend on device
                    // locale casing rules such as the Turkish dotted i. A null provider falls back
                    // to the UZCARD name.
                    itemsIndexed(uiState.value.paymentMethods) { index, data ->
                        CardHorizontalListItem(
                            backgroundColor = AlifTheme.colors.surface400,
                            balance = data.balance.orEmpty(),
                            cardStatus = data.cardStatus.orEmpty(),
                            cardName = data.accountName.orEmpty(),
                            isVirtual = data.method != "card",
                            gate = data.gate.orEmpty(),
                            maskedNumber = data.maskedNumber.orEmpty(),
                            iconCard = Utils.findLogoCard(
                                data.providerMethod?.uppercase(Locale.ROOT) ?: CardType.UZCARD.name
                            ),
                            isSelection = uiState.value.selectedMethodIndex == index,
                            itemClick = { eventDispatcher(PayAllIntent.ChangePaymentMethod(index)) }
                        )
                    }
                }
            }
        }
        // Both branches produce the same 30 dp gap; in the disabled branch enable is false, so
        // visible is always true there.
        item {
            if (uiState.value.enable) {
                Spacer(modifier = Modifier.height(30.dp))
            } else {
                AnimatedVisibility(visible = !uiState.value.enable) {
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
        // Rows have no key, so they are tracked by position; each row's remove action dispatches
        // RemoveItem carrying that row's PayDto.
        items(payItems) { nextItem ->
            PayItem(nextItem) {
                eventDispatcher(PayAllIntent.RemoveItem(nextItem))
            }
        }
        // The total shows the same amountForDisPlay string that the confirm button appends when
        // isBtnTextAvailable is true.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.surface300,
                    thickness = 1.dp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(id = R.string.history_total) + ":",
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                    Text(
                        text = "${uiState.value.amountForDisPlay} ${stringResource(id = R.string.currency_uzs)}",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1
                    )
                }
            }
        }
    }
}
