/*
 * Shows the OTP entry step of a payment and turns the view model's results into navigation.
 * PaymentOtpScreen collects the view model's UI and argument state plus the MyID result from the
 * app-wide EventBus, and runs effects keyed on those values. Submitted codes go to the view model
 * through eventDispatcher. When the resulting payment type changes, BuildNavGraph opens the result
 * screen or the MyID flow. A MyID success feeds back into the view model as OtpIntent.Pay.
 */
package tj.alif.mobi.uz.payment.presentation.screens.otp

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.MyIdScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.state.OtpArgUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.OtpViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.OtpViewModelImpl

/**
 * Screen entry point; the view model defaults to the Hilt-provided OtpViewModelImpl, so callers
 * normally pass only the navigator.
 */
@Destination
@Composable
fun PaymentOtpScreen(
    navigator: DestinationsNavigator,
    model: OtpViewModel = hiltViewModel<OtpViewModelImpl>()
) {
    // The context is only used later to look up the currency sign for the result screen's display
    // amount.
    val ctx = LocalContext.current
    val state = model.uiState.collectAsStateWithLifecycle()
    val stateArgs = model.argsState.collectAsStateWithLifecycle()

    // The MyID verification result arrives through the shared EventBus rather than as a navigation
    // result, so this screen observes it while it stays in composition.
    val myIdResultState = EventBus.myIdResult.collectAsStateWithLifecycle()

    Column(
        Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = (ConstantsUtils.statusBarPadding).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is empty and the icon button is hidden, so this bar acts as a plain top spacer
        // with the screen's background colour.
        ProgressAppBarView(
            title = "",
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            hasIconButton = false,
            onIconClick = { navigator.navigateUp() }
        )

        Spacer(Modifier.height(20.dp))

        // OtpSection gets the State object itself, so it reads the latest value on recomposition;
        // entered codes and actions go back to the view model through eventDispatcher.
        OtpSection(
            otpUiState = state,
            eventDispatcher = model::eventDispatcher,
            onClickBack = {
                navigator.navigateUp()
            }
        )
    }

    // The loading dialog overlays the content for as long as the view model reports loading, and
    // it disappears on the next state without it.
    if (state.value.loading) {
        LoadingDialog()
    }
    // Keyed on the message text, so the same message twice in a row opens the dialog only once; a
    // wrong-SMS error never opens it here.
    LaunchedEffect(state.value.errorMessage) {
        if (state.value.errorMessage.isNotEmpty() && !state.value.wrongSms) {
            navigator.navigate(ErrorDialogDestination(state.value.errorMessage))
        }
    }

    //MY_ID MODULE
    // Consume the MyID result once, resetting the bus to Empty before acting on it
    LaunchedEffect(key1 = myIdResultState.value) {
        // The key is the current result value, so this block runs when the screen enters
        // composition and again whenever a new result arrives on the bus.
        when (myIdResultState.value) {
            // Empty is also the value written back after handling a result, so the effect's re-run
            // after a reset does nothing.
            AppMyIdResult.Empty -> {}

            is AppMyIdResult.Error -> {
                // Resetting before navigating means a later run of this effect sees Empty instead
                // of handling the same error again.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                navigator.navigate(
                    ErrorDialogDestination((myIdResultState.value as AppMyIdResult.Error).errorMessage)
                )
            }

            is AppMyIdResult.Success -> {
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                // After identity is confirmed, the payment is retried by sending Pay again to the
                // same view model.
                model.eventDispatcher(OtpIntent.Pay)
            }

            is AppMyIdResult.Loading -> {}
        }
    }

    // Runs once per change of the payment type, not on every recomposition, so each result leads
    // to exactly one navigation.
    LaunchedEffect(state.value.type) {
        BuildNavGraph(state = state,
            stateArgs = stateArgs,
            ctx,
            navigator,
            model
        )
    }
}

/**
 * This is not composable and holds no effect; it is called from an effect keyed on state.value.type,
 * so it navigates once each time the type changes rather than on every recomposition.
 */
private fun BuildNavGraph(
    state: State<OtpUiState>,
    stateArgs: State<OtpArgUiState>,
    ctx: Context,
    navigator: DestinationsNavigator,
    model: OtpViewModel
) {
    // Only the four listed types lead anywhere; any other type, such as the screen's initial one,
    // does nothing.
    when (state.value.type) {
        PaymentResultType.SUCCESS -> {
            // Pops back to the route "home_screen" without removing it (inclusive is false) and
            // without saving state, so the result screen opens directly above home.
            navigator.popBackStack("home_screen", false, false)
            // Here the amount is integer-divided by 100 before it is stored, e.g. "150000" becomes
            // "1500" and "150099" also becomes "1500"; the other branches pass it through
            // unchanged.
            navigator.navigate(
                PaymentResultScreenDestination(
                    SuccessPageArgs(
                        amount = (stateArgs.value.amount.toInt() / 100).toString(),
                        amountToDisplay = "${stateArgs.value.amount.toCurrencyFormat(withRound = true)} ${Utils.getCurrencySign(ctx, stateArgs.value.provider?.currency ?: "")}",
                        description = stateArgs.value.provider?.title ?: "",
                        provider = stateArgs.value.provider,
                        type = PaymentResultType.SUCCESS,
                        account = stateArgs.value.account,
                    )
                )
            )
        }

        // PENDING builds the same arguments as SUCCESS except for the type and the undivided
        // amount.
        PaymentResultType.PENDING -> {
            navigator.popBackStack("home_screen", false, false)
            navigator.navigate(
                PaymentResultScreenDestination(
                    SuccessPageArgs(
                        amount = stateArgs.value.amount,
                        amountToDisplay = "${stateArgs.value.amount.toCurrencyFormat(withRound = true)} ${Utils.getCurrencySign(ctx, stateArgs.value.provider?.currency ?: "")}",
                        description = stateArgs.value.provider?.title ?: "",
                        provider = stateArgs.value.provider,
                        type = PaymentResultType.PENDING,
                        account = stateArgs.value.account,
                    )
                )
            )
        }

        // ERROR formats the amount without withRound and is the only branch that passes the random
        // cash-back flag.
        PaymentResultType.ERROR -> {
            navigator.popBackStack("home_screen", false, false)
            navigator.navigate(
                PaymentResultScreenDestination(
                    SuccessPageArgs(
                        amount = stateArgs.value.amount,
                        amountToDisplay = "${stateArgs.value.amount.toCurrencyFormat()} ${Utils.getCurrencySign(ctx, stateArgs.value.provider?.currency ?: "")}",
                        description = stateArgs.value.provider?.title ?: "",
                        provider = stateArgs.value.provider,
                        type = PaymentResultType.ERROR,
                        account = stateArgs.value.account,
                        isRandomCashBackEnable = state.value.isRandomCashBackEnable
                    )
                )
            )
        }

        // MY_ID sends the payment parameters on to the MyID screen instead of ending the flow; its
        // outcome returns through the EventBus effect above.
        PaymentResultType.MY_ID -> {
            // The view model is told to close the OTP step before the MyID screen is pushed.
            model.eventDispatcher(OtpIntent.CloseOtpScreen)
            // Null source account fields become empty strings, and providerFields is copied into a
            // new ArrayList for the destination arguments.
            navigator.navigate(
                MyIdScreenDestination(
                    PaymentOtpArgs(
                        sourceAccount = stateArgs.value.paymentRequestParams.sourceAccount
                            ?: "",
                        sourceAccountType = stateArgs.value.paymentRequestParams.sourceAccountType
                            ?: "",
                        sourceAccountGate = stateArgs.value.paymentRequestParams.sourceAccountGate
                            ?: "",
                        destAccount = stateArgs.value.paymentRequestParams.destAccount,
                        orderId = stateArgs.value.paymentRequestParams.orderId,
                        type = stateArgs.value.paymentRequestParams.type,
                        providerId = stateArgs.value.paymentRequestParams.providerId,
                        amount = stateArgs.value.paymentRequestParams.amount,
                        currencyCode = stateArgs.value.paymentRequestParams.currencyCode,
                        providerFuncPrefix = stateArgs.value.paymentRequestParams.providerFuncPrefix,
                        providerFields =
                        ArrayList(stateArgs.value.paymentRequestParams.providerFields)
                    )
                )
            )
        }

        else -> {}
    }
}
