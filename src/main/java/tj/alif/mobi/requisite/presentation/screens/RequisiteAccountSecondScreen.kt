/*
 * Renders the second and final step of a payment to a bank account by requisites: fields for the
 * receiver name, the sender name and the payment description, all drawn from the view model's UI
 * state. Each edit, clear tap and focus loss is sent to the view model as an intent, and the
 * screen recomposes from the collected state flow. Frequent names from the state appear as
 * tappable chips under the first two fields and fill the field when tapped. The forward button,
 * enabled by the state, packs the state's requisite data into a payment argument and navigates to
 * the payment screen, while the app bar can open the history screen.
 */
package tj.alif.mobi.requisite.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.transfer.AttoFrequentItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg
import tj.alif.mobi.requisite.presentation.components.RequisiteTextField
import tj.alif.mobi.requisite.presentation.destinations.RequisiteHistoryScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisitePaymentScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondViewModel

/**
 * Navigation destination that connects the Hilt view model to the stateless content: the collected
 * state flow goes down and the view model's dispatcher comes back as the callback for every
 * intent.
 */
@RootNavGraph
@Destination
@Composable
fun RequisiteAccountSecondScreen(
    args: String,
    viewModel: RequisiteAccountSecondViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    RequisiteAccountSecondContent(viewModel.uiState.collectAsState(), viewModel::onEventDispatcher, navController)
    // Keyed on Unit, so the effect runs once when the screen enters composition and not on
    // recomposition. It sends a focus intent with the first flag set and the other two cleared;
    // what the flags mean is decided by the view model.
    LaunchedEffect(key1 = Unit) {
        viewModel.onEventDispatcher(RequisiteAccountSecondIntent.ChangeFocus(true,false,false))
    }
}

/**
 * Receives the state as a State object and reads value where it is used, so every read subscribes
 * this scope to recomposition when the view model emits a new state.
 */
@Composable
fun RequisiteAccountSecondContent(
    uiState: State<RequisiteAccountSecondUIState>,
    eventDispatcher: (RequisiteAccountSecondIntent) -> Unit,
    navController: DestinationsNavigator
) {
    // Captured during composition because the button's onClick later calls getString, and
    // composition locals can only be read inside a composable scope, not inside a click lambda.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows step 2 of 2. The history icon appears only when showHistory is true in the state.
        ProgressAppBarView(
            title = stringResource(id = R.string.requisites_payment_to_account),
            subTitle = stringResource(id = R.string.nasia_step_from_to, 2, 2),
            currentStep = 2,
            totalStep = 2,
            0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = true,
            hasSubtitle = true,
            hasIconButton = uiState.value.showHistory,
            onIconClick = { navController.navigate(RequisiteHistoryScreenDestination) },
            onBackClick = { navController.navigateUp() }
        )
        // The weight makes the scrolling field area take all leftover height, which keeps the
        // forward button pinned below it at the bottom of the outer column.
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(20.dp))
            // The field is capped at 50 characters. Validation is lazy: the error intent is sent
            // only when the field loses focus, so the user is not shown an error while still
            // typing. Clearing the field sends an empty name through the same ReceiverName intent
            // used for typing.
            RequisiteTextField(
                text = uiState.value.requisiteData.receiverName,
                label = stringResource(id = R.string.requisites_account_name),
                isError = uiState.value.receiverNameError,
                maxLength = 50,
                hasFocus = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                onClickClear = { eventDispatcher(RequisiteAccountSecondIntent.ReceiverName("")) },
                onFocusChanged = { if (!it) eventDispatcher(RequisiteAccountSecondIntent.ChangeReceiverNameError) },
                onTextChanged = { eventDispatcher(RequisiteAccountSecondIntent.ReceiverName(it)) }
            )
            // The chip row shows only when the frequent receiver list exists and the name is not
            // exactly 50 characters long, the field's cap. For example, a 49-character name still
            // shows the chips, but a 50-character name hides them.
            if (uiState.value.requisiteData.receiverName.length != 50 && uiState.value.frequents?.bankAccountPayments?.receiversNames != null) {
                Spacer(modifier = Modifier.height(8.dp))
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) {
                    // The non-null assertion depends on the null check just above, which reads the
                    // same state value in the same composition.
                    items(uiState.value.frequents?.bankAccountPayments?.receiversNames!!) { name ->
                        AttoFrequentItem(title = name) {
                            // Tapping a chip replaces the whole field with that name, through the
                            // same intent that typing uses.
                            eventDispatcher(RequisiteAccountSecondIntent.ReceiverName(name))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            RequisiteTextField(
                text = uiState.value.requisiteData.senderName,
                label = stringResource(id = R.string.requisites_detail_payersName),
                isError = uiState.value.senderNameError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                onClickClear = { eventDispatcher(RequisiteAccountSecondIntent.SenderName("")) },
                onFocusChanged = { if (!it) eventDispatcher(RequisiteAccountSecondIntent.ChangeSenderNameError) },
                onTextChanged = { eventDispatcher(RequisiteAccountSecondIntent.SenderName(it)) }
            )
            // Same rule as the receiver row, but here the row hides only when the sender name is
            // exactly 20 characters long.
            if (uiState.value.requisiteData.senderName.length != 20 && uiState.value.frequents?.bankAccountPayments?.sendersNames != null) {
                Spacer(modifier = Modifier.height(8.dp))
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) {
                    items(uiState.value.frequents?.bankAccountPayments?.sendersNames!!) { name ->
                        AttoFrequentItem(title = name) {
                            eventDispatcher(RequisiteAccountSecondIntent.SenderName(name))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Last field, so its IME action is Done instead of Next. Its error check also runs
            // only when the field loses focus.
            RequisiteTextField(
                text = uiState.value.requisiteData.paymentDescription,
                label = stringResource(id = R.string.requisites_payments_detail),
                isError = uiState.value.paymentDescriptionError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                onClickClear = { eventDispatcher(RequisiteAccountSecondIntent.PaymentDescription("")) },
                onFocusChanged = { if (!it) eventDispatcher(RequisiteAccountSecondIntent.ChangePaymentDescriptionError) },
                onTextChanged = { eventDispatcher(RequisiteAccountSecondIntent.PaymentDescription(it)) }
            )
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(modifier = Modifier.height(0.dp).weight(1f))
        }
        // imePadding lifts the button above the software keyboard. Whether the button is enabled
        // comes entirely from btnIsEnable in the state.
        DefaultButton(
            text = stringResource(id = R.string.forward),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .imePadding(),
            enabled = uiState.value.btnIsEnable,
            onClick = {
                with(uiState.value.requisiteData) {
                    // Values are read from the state at the moment of the click, not when the
                    // button was composed. The fields typed on this screen travel together with
                    // mfo, account, recipientID and amount, which this screen only passes along.
                    // The title reuses the app bar's string resource.
                    navController.navigate(
                        RequisitePaymentScreenDestination(
                            RequisitePaymentArg(
                                mfo = mfo,
                                account = account,
                                receiverName = receiverName,
                                recipientID = recipientID,
                                paymentDescription = paymentDescription,
                                senderName = senderName,
                                title = context.getString(R.string.requisites_payment_to_account),
                                amount = amount
                            )
                        )
                    )
                }
            }
        )
        // Keeps a 16dp gap between the forward button and the bottom edge of the screen.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
