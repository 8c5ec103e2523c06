/*
 * Builds the screen for an ATTO top-up, where the user enters a destination card number and then
 * moves on to the final transfer step. AttoTransferScreen gets a Hilt view model and passes its
 * state flow and event handler into AttoTransferContent. The content draws only from
 * AttoTransferUIState and keeps no state of its own apart from a mirrored loading flag. Every
 * edit, focus change and suggestion tap is sent back as an AttoTransferIntent, and the view
 * model's updated state then recomposes the screen. The forward button builds a TransferArgModel
 * from the current state and navigates to TransferFinalScreenDestination.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.text.trim
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.text_fields.AddCardEditTextField
import tj.alif.mobi.core.ui.components.transfer.AttoFrequentItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.components.AttoBalanceItem
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.atto.AttoTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.atto.AttoTransferUIState
import tj.alif.mobi.transfer.presentation.viewmodels.atto.AttoTransferViewModel

/**
 * Draws the screen from a snapshot of state and sends each user action to eventDispatcher. Because
 * it takes the state and dispatcher as parameters, it can run without a view model, as long as a
 * navigator is supplied.
 */
@Composable
fun AttoTransferContent(
    uiState: State<AttoTransferUIState>,
    eventDispatcher: (AttoTransferIntent) -> Unit,
    navController: DestinationsNavigator,
) {

    val context = LocalContext.current

    // ProgressDialog takes a MutableState rather than a plain Boolean, so the loading flag is held
    // here in a remembered holder.
    val loading = remember { mutableStateOf(false) }

    // Overwritten on every recomposition, so the dialog always follows uiState.loading and never
    // drifts from the view model.
    loading.value = uiState.value.loading

    ProgressDialog(showDialog = loading)

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is trimmed, so any surrounding whitespace in the string resource does not
        // affect the app bar layout.
        ProgressAppBarView(
            title = stringResource(R.string.atto_topUptheATTO).trim(),
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            hasSubtitle = false
        ) {
            navController.navigateUp()
        }

        // weight(1f) makes this column take all leftover height, which keeps the button Box below
        // it at the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier
                .height(20.dp))

            // The field's value lives only in uiState.cardNumber, so typing, clearing and
            // suggestion taps all go through ChangeCardNumber. A VisualTransformation changes only
            // the displayed text, so the dispatched value is never formatted. The error outline
            // and the error text below both depend on a non-empty errorMessage.
            AddCardEditTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textValue = uiState.value.cardNumber,
                labelText = stringResource(R.string.t2c_number_of_card),
                focus = uiState.value.focusable,
                isError = uiState.value.errorMessage.isNotEmpty(),
                showKeyboard = uiState.value.showKeyboard,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                hasTrailingIcon = true,
                onFocusChanged = { focus ->
                    eventDispatcher.invoke(AttoTransferIntent.ChangeFocusable(focus))
                },
                onValueChanged = { text ->
                    eventDispatcher.invoke(AttoTransferIntent.ChangeCardNumber(text))
                },
                clearText = {
                    eventDispatcher.invoke(AttoTransferIntent.ChangeCardNumber(""))
                },
                visualTransformation = SpaceFormatter(4)
            )

            // The error text is shown only when errorMessage is non-empty, using the same check as
            // the field's isError, so the outline and the message always appear together.
            if (uiState.value.errorMessage.isNotEmpty()) {

                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(start = 36.dp),
                    text = uiState.value.errorMessage,
                    color = AlifTheme.colors.error,
                    textAlign = TextAlign.Start,
                    style = AlifTheme.typography.body3
                )
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            // The balance row appears only when cardBin is non-null. Its balance is turned into a
            // string and always formatted as UZS, whatever currency the card has.
            uiState.value.cardBin?.let {

                AttoBalanceItem(
                    title = stringResource(R.string.balance_cards),
                    balance = Utils.currencyFormatter(
                        context = context,
                        amount = it.balance.toString(),
                        currencyCode = Currency.UZS.code
                    )
                )
            }

            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // While the frequent transfers are loading, six fixed shimmer pills of 175 by 31
                // dp take the place of the real items.
                if (uiState.value.loadingTopTransfer) {

                    items(6) {
                        ShimmerEffectItem(
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(AlifTheme.colors.surface400)
                                .width(175.dp)
                                .height(31.dp)
                        )
                    }

                } else {

                    // Suggestions are shown only when the list is non-empty and no cardBin has
                    // been resolved. Once a card is resolved, the row is left empty, and an empty
                    // list also shows nothing.
                    if (
                        uiState.value.topTransfers.isNotEmpty() &&
                        uiState.value.cardBin == null
                    ) {

                        val items = uiState.value.topTransfers

                        // Items are keyed by id, so ids in topTransfers must be unique, because
                        // Compose lazy lists reject duplicate keys.
                        items(
                            count = items.size,
                            key = { items[it].id }
                        ) { item ->

                            val data = items[item]

                            // Tapping a suggestion fills in its destAccount through the same
                            // intent that typing uses, so validation and lookup work the same way
                            // for both.
                            AttoFrequentItem(
                                title = data.destAccount,
                                onClick = {
                                    eventDispatcher.invoke(
                                        AttoTransferIntent.ChangeCardNumber(
                                            data.destAccount
                                        )
                                    )
                                })
                        }
                    }
                }
            }
        }

        // imePadding lifts the button above the software keyboard when the keyboard is open.
        Box(
            modifier = Modifier
                .imePadding()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomCenter
        ) {

            // Whether the button is enabled comes entirely from nextButtonEnabled, which the view
            // model computes. No check is made here before navigating.
            CompactFillWidthBtn(
                text = stringResource(R.string.forward),
                enabled = uiState.value.nextButtonEnabled,
                radius = 16.dp,
                buttonHeight = 56.dp
            ) {

                // context.getString is used because this click lambda is not composable, so
                // stringResource cannot be called here. The card number fills accountId,
                // accountNumber, bin and fullCardBin alike. The gate and providerMethod are both
                // ATTO, the currency is fixed to UZS, and destAddressMethod is "pan". The amount
                // is passed straight from state.
                navController.navigate(
                    TransferFinalScreenDestination(
                        TransferArgModel(
                            title = context.getString(R.string.atto_topUptheATTO),
                            accountId = uiState.value.cardNumber,
                            accountName = "",
                            isDefault = false,
                            accountNumber = uiState.value.cardNumber,
                            currencyCode = Currency.UZS.code,
                            isBalanceQueryable = false,
                            method =
                            SelectedMethod.CARD.type,
                            gate =
                            Gate.ATTO.type,
                            providerMethod = Gate.ATTO.type,
                            bin = uiState.value.cardNumber,
                            balance = "",
                            fullCardBin = uiState.value.cardNumber,
                            destAddressMethod = "pan",
                            amount = uiState.value.amount
                        )
                    )
                )
            }
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}

/**
 * Entry point for the screen. By default it gets the view model from Hilt, scoped to the current
 * navigation destination.
 */
@Composable
fun AttoTransferScreen(
    model: AttoTransferViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {

    // collectAsState turns the view model's uiState flow into Compose State, so each new emission
    // recomposes the content. The method reference hands every intent directly to
    // onEventDispatcher.
    AttoTransferContent(
        uiState = model.uiState.collectAsState(),
        eventDispatcher = model::onEventDispatcher,
        navController = navController
    )
}
