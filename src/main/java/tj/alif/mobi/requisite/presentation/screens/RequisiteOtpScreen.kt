/*
 * Shows the one-time-code step of a requisite payment and drives it entirely from
 * RequisiteOtpViewModel's uiState, sending user actions back as OtpIntent events. When the state
 * raises openResultScreen, the screen clears that flag, removes itself from the back stack and
 * opens the result screen with values copied from the state. A second source, the shared
 * EventBus.myIdResult flow, can confirm the payment or put up an error dialog. After handling a
 * result it writes Empty back to the bus.
 */
package tj.alif.mobi.requisite.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.RequisiteResultArg
import tj.alif.mobi.requisite.presentation.destinations.RequisiteResultScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteotp.RequisiteOtpViewModel

@Composable
fun RequisiteOtpScreen(
    viewModel: RequisiteOtpViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
) {
    val state = viewModel.uiState.collectAsState()

    val context = LocalContext.current

    // ProgressDialog takes a MutableState, so the loading flag is copied into this holder on every
    // recomposition rather than passed directly.
    val progress = remember { mutableStateOf(false) }
    progress.value = state.value.loading
    ProgressDialog(progress)

    // Keyed on the flag, so the effect restarts whenever it flips; the inner check makes the run
    // for false do nothing.
    LaunchedEffect(state.value.openResultScreen) {
        if (state.value.openResultScreen) {
            // Clearing the flag in the ViewModel first means a later true value is needed before
            // navigation happens again.
            viewModel.onEventDispatcher(OtpIntent.PaymentResultState(false))
            // Popping before navigating leaves the result screen directly above whatever preceded
            // this screen, so back from the result does not return here.
            navController.popBackStack()
            val description = state.value.requisiteData?.title.orEmpty()
            // The amount is always formatted with the UZS currency code, whatever currency the
            // payment used.
            val amount = Utils.currencyFormatter(
                context,
                state.value.amount,
                Currency.UZS.code,
            )
            val dateSuccess = Utils.getDateSuccessPage(context)
            val dateServer = state.value.type
            // A default RequisiteData stands in when the state has none, so the result argument
            // never carries null.
            val reqData = state.value.requisiteData ?: RequisiteData()
            val destPayMethod = state.value.destPaymentMethod

            navController.navigate(
                RequisiteResultScreenDestination(
                    RequisiteResultArg(
                        description, amount, dateSuccess,
                        dateServer, reqData, destPayMethod,
                    ),
                ),
            )
        }
    }

    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    LaunchedEffect(myIdResult.value) {
        when {
            myIdResult.value is AppMyIdResult.Success -> {
                // A successful result submits the confirm intent with an empty code string, then
                // resets the bus so the same result is not handled again.
                viewModel.onEventDispatcher(OtpIntent.ConfirmBtnClick(""))
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            // Empty is the resting value; it and any other result type fall through without
            // action.
            myIdResult.value == AppMyIdResult.Empty -> {}

            myIdResult.value is AppMyIdResult.Error -> {
                val errorMessage = (myIdResult.value as AppMyIdResult.Error).errorMessage

                // The error text is stored in the ViewModel state, which makes the dialog below
                // appear.
                viewModel.onEventDispatcher(OtpIntent.ChangeMyIdMessage(errorMessage))
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
        }
    }

    // The dialog stays up while the message is non-empty; dismissing it sends an empty message,
    // which hides it.
    if (state.value.myIdMessage.isNotEmpty()) {
        InfoDialog(
            title = state.value.myIdMessage,
            null,
            confirmBtnText = context.getString(R.string.got_it),
            onDismissRequest = {
                viewModel.onEventDispatcher(OtpIntent.ChangeMyIdMessage(""))
            },
        )
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgressAppBarView(
            title = "",
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            onBackClick = {
                navController.navigateUp()
            },
        )

        Spacer(modifier = Modifier.height(20.dp))

        // OtpSection receives the State object itself and dispatches its intents straight to the
        // ViewModel; the trailing lambda navigates up.
        OtpSection(
            otpUiState = state,
            eventDispatcher = viewModel::onEventDispatcher,
        ) {
            navController.navigateUp()
        }
    }

}
