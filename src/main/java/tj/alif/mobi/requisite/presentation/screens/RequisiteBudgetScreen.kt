/*
 * Renders the form for a payment to a state budget account. It has fields for the budget account,
 * payer name and payment description, quick-pick chips of frequent accounts and sender names, and
 * a forward button that opens the payment screen. RequisiteBudgetScreen collects the view model's
 * state and passes it, with the view model's intent handler, to RequisiteBudgetContent, which
 * keeps no state of its own: every edit, clear, focus change and chip tap is sent as a
 * RequisiteBudgetIntent, and the updated state flows back to redraw the form. Focus lives in state
 * as three booleans, and each focus callback resends all three. On entry the screen focuses the
 * account field.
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.transfer.AttoFrequentItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.FrequentsData
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg
import tj.alif.mobi.requisite.presentation.components.RequisiteFrequentSection
import tj.alif.mobi.requisite.presentation.components.RequisiteTextField
import tj.alif.mobi.requisite.presentation.destinations.RequisiteHistoryScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisitePaymentScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget.RequisiteBudgetIntent
import tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget.RequisiteBudgetUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget.RequisiteBudgetViewModel

/**
 * Stateless body of the screen that reads uiState.value at each use, so every field shows the
 * latest view model state; navController is used only for the history, back and forward
 * navigation.
 */
@Composable
fun RequisiteBudgetContent(
    uiState: State<RequisiteBudgetUIState>,
    eventDispatcher: (RequisiteBudgetIntent) -> Unit,
    navController: DestinationsNavigator,
) {
    // Captured during composition because the forward button's onClick is not composable and
    // cannot call stringResource, so the title is read there with context.getString.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The history icon is shown only when the state's showHistory flag is set.
        ProgressAppBarView(
            title = stringResource(R.string.requisites_payment_to_state_budget),
            backgroundColor = AlifTheme.colors.background,
            hasIconButton = uiState.value.showHistory,
            onIconClick = {
                navController.navigate(RequisiteHistoryScreenDestination)
            },
            onBackClick = {
                navController.navigateUp()
            }
        )
        // The form area takes all height left over by weight(1f) and scrolls on its own, so the
        // forward button stays pinned below it.
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Budget account field, limited to 27 characters; a focus change resends the account
            // flag as the new value and keeps the other two flags from current state.
            RequisiteTextField(
                text = uiState.value.requisiteData.account,
                label = stringResource(R.string.requisites_account_of_budget),
                isError = uiState.value.accountError,
                visualTransformation = SpaceFormatter(4),
                hasFocus = uiState.value.accountFocus,
                maxLength = 27,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Number
                ),
                onClickClear = {
                    eventDispatcher(RequisiteBudgetIntent.Account(""))
                },
                onFocusChanged = {
                    eventDispatcher(
                        RequisiteBudgetIntent.ChangeFocus(
                            it,
                            uiState.value.senderNameFocus,
                            uiState.value.paymentDescriptionFocus
                        )
                    )
                    if (!it) {
                        // Validation runs only when the field loses focus, so no error is raised
                        // while the user is still typing.
                        eventDispatcher(
                            RequisiteBudgetIntent.ChangeAccountErrorState
                        )
                    }
                },
                onTextChanged = {
                    eventDispatcher(RequisiteBudgetIntent.Account(it))
                }
            )
            // Frequent account chips are enabled only while the account text is not exactly 27
            // characters long, so a 26-character entry still allows picking a chip but a full
            // 27-character one does not.
            RequisiteFrequentSection(
                data = FrequentsData(uiState.value.frequents?.bankAccountPayments?.accounts),
                enable = (uiState.value.requisiteData.account.length != 27),
                hasMask = true,
                positionSpaces = 4,
                isLoading = uiState.value.loading,
                onItemClick = {
                    eventDispatcher(RequisiteBudgetIntent.ChangeFocus(false, true, false))
                    eventDispatcher(RequisiteBudgetIntent.Account(it))
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
            // Payer name field, which works like the account field: its focus callback replaces
            // only the second flag, and it has no length cap here.
            RequisiteTextField(
                text = uiState.value.requisiteData.senderName,
                label = stringResource(R.string.requisites_detail_payersName),
                isError = uiState.value.senderNameError,
                hasFocus = uiState.value.senderNameFocus,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                onClickClear = {
                    eventDispatcher(RequisiteBudgetIntent.SenderName(""))
                },
                onFocusChanged = {
                    eventDispatcher(
                        RequisiteBudgetIntent.ChangeFocus(
                            uiState.value.accountFocus,
                            it,
                            uiState.value.paymentDescriptionFocus
                        )
                    )
                    if (!it) {
                        // The sender name is checked only on blur, in the same way as the account.
                        eventDispatcher(
                            RequisiteBudgetIntent.ChangeSenderNameError
                        )
                    }
                },
                onTextChanged = {
                    eventDispatcher(RequisiteBudgetIntent.SenderName(it))
                }
            )
            // Sender name chips are hidden when the name is exactly 20 characters long, and also
            // when the frequents data or its sender list is null, because of the let below; a
            // 19-character name still shows them.
            if (uiState.value.requisiteData.senderName.length != 20) {
                uiState.value.frequents?.bankAccountPayments?.sendersNames?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        modifier = Modifier.fillMaxWidth()                ) {
                        // The non-null assertion depends on the let above having found a non-null
                        // list; the list is read again from state instead of using the let's
                        // value.
                        items(uiState.value.frequents?.bankAccountPayments?.sendersNames!!){ senderName ->
                            AttoFrequentItem(
                                senderName
                            ){
                                // Picking a sender name moves focus to the description field
                                // before the name is set, in the same order the account chips use.
                                eventDispatcher(
                                    RequisiteBudgetIntent.ChangeFocus(
                                        false,
                                        false,
                                        true
                                    )
                                )
                                eventDispatcher(RequisiteBudgetIntent.SenderName(senderName))
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            // Payment description field; its Done IME action ends keyboard input, since it is the
            // last field.
            RequisiteTextField(
                text = uiState.value.requisiteData.paymentDescription,
                label = stringResource(R.string.requisites_payments_detail),
                isError = uiState.value.paymentDescriptionError,
                hasFocus = uiState.value.paymentDescriptionFocus,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                onClickClear = {
                    eventDispatcher(RequisiteBudgetIntent.PaymentDescription(""))
                },
                onFocusChanged = {
                    eventDispatcher(
                        RequisiteBudgetIntent.ChangeFocus(
                            uiState.value.accountFocus,
                            uiState.value.senderNameFocus,
                            it
                        )
                    )
                    if (!it) {
                        // The description is validated only on blur, like the other two fields.
                        eventDispatcher(
                            RequisiteBudgetIntent.ChangePaymentDescriptionError
                        )
                    }
                },
                onTextChanged = {
                    eventDispatcher(RequisiteBudgetIntent.PaymentDescription(it))
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(modifier = Modifier.height(0.dp).weight(1f, fill = true))
        }

        // imePadding lifts the button above the soft keyboard, and whether it is enabled comes
        // only from the state's btnIsEnable flag.
        DefaultButton(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
                .imePadding(),
            enabled = uiState.value.btnIsEnable,
            text = stringResource(R.string.forward),
            onClick = {
                navController.navigate(
                    RequisitePaymentScreenDestination.invoke(
                        navArgs = RequisitePaymentArg(
                            mfo = uiState.value.requisiteData.mfo,
                            account = uiState.value.requisiteData.account,
                            receiverName = uiState.value.requisiteData.receiverName,
                            recipientID = uiState.value.requisiteData.recipientID,
                            paymentDescription = uiState.value.requisiteData.paymentDescription,
                            senderName = uiState.value.requisiteData.senderName,
                            title = context.getString(R.string.requisites_payment_to_state_budget),
                            amount = uiState.value.requisiteData.amount,
                        )
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Navigation destination that gets its view model from Hilt. It passes the collected State object
 * itself, not its value, so the content reads the current value at each use.
 */
@Destination
@Composable
fun RequisiteBudgetScreen(
    args: String,
    model: RequisiteBudgetViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
) {
    val uiState = model.uiState.collectAsState()
    RequisiteBudgetContent(
        uiState = uiState,
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
    )
    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions; it sets the first focus to the account field.
    LaunchedEffect(Unit){
        model.onEventDispatcher(RequisiteBudgetIntent.ChangeFocus(true, false, false))
    }
}
