/*
 * Renders a currency conversion screen as a stateless Compose function: it reads everything it
 * shows from CurrencyConvertorState and reports every user action upward as a
 * CurrencyConvertorEvent through eventDispatcher. One modal bottom sheet serves both currency
 * selectors. It opens when the incoming state sets showBottomSheet, and each time it settles
 * hidden it sends ModalClosed back. The body stacks four blocks: an amount input with the source
 * selector, a rate line with a swap icon, the read-only converted amount with the target selector,
 * and a transfer-type switcher with info text and a transfer button. Navigation is a side effect
 * that fires once state carries a transferCategoryModel.
 */
package tj.alif.currency_presentation.converter_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.currency_presentation.CurrencyConvertorEvent
import tj.alif.currency_presentation.CurrencyConvertorState
import tj.alif.currency_presentation.components.CurrenciesBottomSheet
import tj.alif.currency_presentation.components.CurrenciesInfoText
import tj.alif.currency_presentation.components.CurrenciesSwitcher
import tj.alif.currency_presentation.components.CurrenciesSwitcherMode
import tj.alif.currency_presentation.components.CurrencySelector
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.SimpleTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.currency.currency_presentation.R.drawable

/**
 * Only the state and the event callbacks drive this screen, so opening the sheet or navigating
 * always takes a round trip through the owner, which must answer each event with a new state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CurrencyConvertor(
    state: CurrencyConvertorState,
    eventDispatcher: (CurrencyConvertorEvent) -> Unit,
    navigateTo: (UiTransferCategoryModel) -> Unit = {}
) {
    // The sheet starts hidden. It is shown only by the state-keyed effect below and hidden only by
    // a currency selection or a user dismissal.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Keyed on currentValue, this re-runs each time the sheet settles in a new value. It therefore
    // sends ModalClosed on the first composition too, because the sheet starts Hidden. It sends it
    // again after every swipe or tap dismissal and after the hide() that follows a selection.
    LaunchedEffect(key1 = modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            eventDispatcher(CurrencyConvertorEvent.ModalClosed)
        }
    }
    // Keyed on the whole state, this restarts on every new state that is not equal to the last
    // one. The Hidden check keeps show(), a suspending animated call, from running while the sheet
    // is already up. For each such state with a non-null transferCategoryModel it navigates first
    // and then sends OnTransferClicked.
    LaunchedEffect(state) {
        if (state.showBottomSheet && modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            modalBottomSheetState.show()
        }
        state.transferCategoryModel?.let {
            navigateTo(it)
            eventDispatcher(CurrencyConvertorEvent.OnTransferClicked)
        }
    }

    // This runs during composition rather than in an effect. The keyboard is hidden on every
    // recomposition in which the sheet has been requested but has not left Hidden yet, so an open
    // text field cannot cover the sheet as it appears.
    if (state.showBottomSheet && modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        val keyboardController = LocalSoftwareKeyboardController.current
        keyboardController?.hide()
    }

    // The sheet is shared by both selectors. state.isTo picks the title and the preselected
    // currency, so the target currency is shown when isTo is true and the source currency
    // otherwise.
    ModalBottomSheetLayout(

        sheetContent = {
            CurrenciesBottomSheet(
                stringResource(
                    if (state.isTo) R.string.converted_currency_label else R.string.convert_currency_label
                ),
                state.availableCurrencies,
                if (state.isTo) state.currencyTo else state.currencyFrom,
                onCurrencySelected = {
                    eventDispatcher.invoke(
                        CurrencyConvertorEvent.OnCountryCurrencySelected(
                            it
                        )
                    )
                    coroutineScope.launch {
                        // hide() suspends until the animation ends, so it is launched in the
                        // remembered scope. Settling at Hidden then triggers the first effect,
                        // which sends ModalClosed after the selection event.
                        modalBottomSheetState.hide()
                    }
                },

                )
        },
        Modifier.wrapContentHeight().fillMaxSize(),
        modalBottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ),
        sheetBackgroundColor = AlifTheme.colors.surface400
    ) {
        // verticalScroll lets the four blocks scroll when they are taller than the screen, and
        // spacedBy puts 20 dp between each of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(AlifTheme.colors.surface400)
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The 0.6 and 0.4 weights split the row's width between the amount field
                        // and the currency selector. The converted-amount row below uses the same
                        // split, so the two cards line up.
                        Box(
                            modifier = Modifier
                                .weight(0.6f)
                        ) {
                            // The field shows state.amount at all times but can be edited only
                            // when state.tab equals 1. Each keystroke is sent as OnAmountChanged,
                            // and the text changes only when the owner returns the new amount in
                            // state.
                            SimpleTextField(
                                value = state.amount,
                                label = stringResource(R.string.convert_currency_label),
                                onValueChange = {
                                    eventDispatcher.invoke(CurrencyConvertorEvent.OnAmountChanged(it))
                                },
                                enabled = state.tab == 1
                            )
                        }
                        Box(
                            modifier = Modifier
                                .weight(0.4f),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // A tap only sends OnConvertFrom. The shared sheet opens once the
                            // state that comes back sets showBottomSheet, and its title and
                            // preselected currency then come from isTo.
                            CurrencySelector(
                                state.fromFlag,
                                state.currencyFrom,
                                openSubSection = {
                                    eventDispatcher(CurrencyConvertorEvent.OnConvertFrom())
                                }
                            )
                        }
                    }

                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, end = 47.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // When the rate is unavailable, both the rate text and the swap icon disappear.
                // The text reads as "<unitPerSellCurrency> <FROM> = <unitAmount> <TO>" with the
                // codes upper-cased, so rate currencies "usd" and "tjs" give "… USD = … TJS".
                if (state.rate.isAvailable) {
                    Text(
                        text = "${state.rate.unitPerSellCurrency} ${
                        state.rate.currencyFrom.uppercase()
                        } = ${state.unitAmount.replaceDot()} ${state.rate.currencyTo.uppercase()}",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                    // A tap sends OnReplace. The icon has no content description, so screen
                    // readers do not announce it.
                    Icon(
                        painter = painterResource(drawable.union),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            eventDispatcher(CurrencyConvertorEvent.OnReplace)
                        },
                        tint = AlifTheme.colors.primary500
                    )
                }

            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(AlifTheme.colors.surface400)
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(0.6f)
                        ) {
                            Column(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.converted_currency_label),
                                    modifier = Modifier,
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.body3
                                )
                                Spacer(Modifier.height(5.dp))
                                // This is display only: convertedAmount comes from state and is
                                // formatted with the argument 2. Nothing on this card can be
                                // edited apart from choosing the target currency.
                                Text(
                                    modifier = Modifier,
                                    text = Utils.currencyFormatter(state.convertedAmount, 2),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.title2
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(0.4f),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // A tap sends OnConvertTo, which pairs with OnConvertFrom above. The
                            // same sheet is used, and which currency it preselects depends on the
                            // isTo value the owner sets.
                            CurrencySelector(
                                state.toFlag,
                                state.currencyTo,
                                openSubSection = {
                                    eventDispatcher(CurrencyConvertorEvent.OnConvertTo())
                                }
                            )
                        }
                    }
                }
            }


            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .wrapContentHeight()
            ) {
                // The highlighted switcher option lives in local remembered state that starts at
                // TRANSFERS and is never read from state.currencyType. The highlight and
                // state.currencyType can therefore disagree until the owner applies the event.
                // Because this is remember rather than rememberSaveable, the choice is lost
                // whenever this Box leaves composition.
                val currenciesSwitcherState = remember { mutableStateOf(CurrenciesSwitcherMode.TRANSFERS) }
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The enum name is lower-cased before it is sent, so TRANSFERS becomes
                    // "transfers", the exact string the info text below compares against.
                    CurrenciesSwitcher(
                        currenciesSwitcherState.value,
                        onOptionSelect = {
                            currenciesSwitcherState.value = it
                            eventDispatcher(CurrencyConvertorEvent.OnSelectCurrencyType(it.name.lowercase()))
                        }
                    )
                    // Only the exact value "transfers" shows the money-transfer text. Any other
                    // currencyType, including an empty one, shows the Visa text.
                    CurrenciesInfoText(
                        title = if (state.currencyType == "transfers")
                            stringResource(R.string.money_converter_info)
                        else
                            stringResource(R.string.visa_converter_info)
                    )
                    // Pressing the button sends only OnTransferClicked. Navigation happens later,
                    // in the state-keyed effect, once the owner supplies a transferCategoryModel.
                    DefaultButton(
                        stringResource(R.string.card_transfer_title),
                        onClick = {
                            eventDispatcher(CurrencyConvertorEvent.OnTransferClicked)
                        }
                    )
                }
            }
        }
    }
}
