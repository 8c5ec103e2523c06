/*
 * Shows a bottom sheet where the user picks which card or account to pay from, in one of two
 * modes: pick one card and return at once, or collect several cards and return them with a done
 * button. The destination function turns the view model's UI state into lifecycle-aware State and
 * passes it, along with the view model's intent handler, to the content composable. The content
 * reads that state on every use and sends user actions back as PaymentMethodIntent values. Results
 * go to the previous screen as SelectCardResultNavigatorData through the ResultBackNavigator,
 * while adding a card moves forward by route.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.cards.AddCardBottomSheetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.transfer.presentation.components.MultipleCardsItem
import tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod.PaymentMethodIntent
import tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod.PaymentMethodUIState
import tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod.PaymentMethodViewModel

/**
 * The view model defaults to the Hilt-provided instance, so a caller can pass its own instead.
 */
@Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun PaymentMethodBottomSheet(
    model: PaymentMethodViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardResultNavigatorData>
) {
    // The State object itself is passed, not its value, so the content reads the current value
    // wherever it needs it; collection pauses while the lifecycle is below STARTED.
    PaymentMethodBottomSheetContent(
        navController = navController,
        resultBackNavigator = resultBackNavigator,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        eventDispatcher = model::onEventDispatcher
    )
}

/**
 * Every branch reads uiState.value directly, so a state change recomposes the parts that depend on
 * it.
 */
@Composable
fun PaymentMethodBottomSheetContent(
    uiState: State<PaymentMethodUIState>,
    eventDispatcher: (PaymentMethodIntent) -> Unit,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardResultNavigatorData>
) {
    // screenHeightDp times 0.95 gives a Double. For example, an 800 dp screen caps the sheet at
    // 760 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp * 0.95

    Column(
        modifier = Modifier
            .imePadding()
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .heightIn(max = screenHeight.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // A 36 by 5 dp pill drawn as the sheet's drag handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, CircleShape)
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For a TOPUP operation the title is the "select account" string; any other operation
            // type shows the multiple-cards label next to the switch.
            val title = if (uiState.value.operationType == OperationType.TOPUP) {
                stringResource(R.string.statements_select_account)
            } else {
                stringResource(R.string.transfer_uz_pick_multiple_cards)
            }

            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )

            // The multi-card switch is only offered for operations other than TOPUP. Toggling it
            // dispatches ChangeMultipleCard with the new checked value, and the view model decides
            // the resulting state.
            if (uiState.value.operationType != OperationType.TOPUP) {
                Switch(
                    checked = uiState.value.isMultipleCard,
                    onCheckedChange = { eventDispatcher.invoke(PaymentMethodIntent.ChangeMultipleCard(it)) },
                    modifier = Modifier.height(24.dp),
                    thumbContent = null,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = AlifTheme.colors.former,
                        checkedTrackColor = AlifTheme.colors.primary500,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = AlifTheme.colors.background,
                        uncheckedTrackColor = AlifTheme.colors.surface300,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }
        }

        // weight with fill set to false lets the list wrap its content but never take more than
        // the space left under the height cap, so the done button below stays on screen.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false)
        ) {

            // While loading, only a spinner is shown; the add-card row is also hidden.
            if (uiState.value.loading) {
                item { CircularProgressIndicator() }
            } else {
                // Items are keyed by accountId so Compose keeps each row's identity when the list
                // changes. LazyColumn requires these keys to be unique, so a duplicate accountId
                // throws.
                itemsIndexed(uiState.value.cards, key = { _, item -> item.accountId }) { index, it ->
                    val isSelected = uiState.value.selectedCards.contains(it)
                    // indexOf is the 1-based position in selectedCards: the third card picked
                    // shows "3", and an unselected card gives -1 + 1, which is "0". A null
                    // providerMethod falls back to the UZCARD name, uppercased for the logo
                    // lookup. enabled treats a null limit as 0.0, so every card with a
                    // non-negative parsed balance is active then.
                    MultipleCardsItem(
                        balance = it.balance,
                        name = it.accountName,
                        maskedNumber = it.maskedNumber.orEmpty(),
                        cardIcon = Utils.findLogoCard(
                            (it.providerMethod ?: CardType.UZCARD.name).uppercase()
                        ),
                        gate = it.gate,
                        indexOf = (uiState.value.selectedCards.indexOf(it) + 1).toString(),
                        // A card is active only if its balance reaches the minimum transfer amount
                        enabled = (uiState.value.limits?.minAmount ?: 0.0) <= Utils.extractNumber(it.balance, '.'),
                        isMultiple = uiState.value.isMultipleCard,
                        withOutCurrency = false,
                        selected = isSelected
                    ) {
                        // In multi mode a tap toggles whether the card is selected. The index sent
                        // is the card's position in cards, not its selection order.
                        if (uiState.value.isMultipleCard) {
                            if (isSelected) {
                                eventDispatcher.invoke(PaymentMethodIntent.DeletePaymentMethod(it, index))
                            } else {
                                eventDispatcher.invoke(PaymentMethodIntent.AddPaymentMethod(it, index))
                            }
                        } else {
                            // In single mode the tap returns the card and its list index right
                            // away and closes the sheet.
                            resultBackNavigator.navigateBack(
                                SelectCardResultNavigatorData(
                                    method = it,
                                    index = index
                                )
                            )
                        }
                    }
                }

                // The item is always added, but it only draws the add-card row in single mode; in
                // multi mode it stays empty.
                item {
                    if (!uiState.value.isMultipleCard) {
                        AddCardBottomSheetItem(addButtonEnabled = true) {
                            // Navigates by a plain route string.
                            navController.navigate("add_card_screen")
                        }
                    }
                }
            }
        }

        // The done button section exists only in multi-card mode.
        if (uiState.value.isMultipleCard) {
            Spacer(modifier = Modifier.height(8.dp))

            Box(
                modifier = Modifier
                    .imePadding()
                    .systemBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The button is enabled only with two or more selected cards. With exactly one
                // selected, the user must add another card or switch multi mode off.
                CompactFillWidthBtn(
                    text = stringResource(tj.alif.mobi.transfer.R.string.done),
                    enabled = uiState.value.selectedCards.size > 1,
                    radius = 16.dp,
                    buttonHeight = 52.dp
                ) {
                    // method is null here and the chosen cards travel in selectedCards. They are
                    // copied into a new ArrayList, so the result does not share the state's list
                    // instance.
                    resultBackNavigator.navigateBack(
                        SelectCardResultNavigatorData(
                            method = null,
                            isMultiple = uiState.value.isMultipleCard,
                            selectedCards = ArrayList(uiState.value.selectedCards)
                        )
                    )
                }

            }

            // Bottom gap under the done button, inside the sheet's height cap.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
