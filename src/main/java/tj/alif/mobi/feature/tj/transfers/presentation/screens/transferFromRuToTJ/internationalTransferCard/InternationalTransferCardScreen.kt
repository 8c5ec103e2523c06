/*
 * Renders the step of an international card transfer where the user enters a card number and a
 * phone number under an exchange-rate banner, then forwards both to the payment step. Data flows
 * one way. Field edits become intents sent to InternationalTransferCardViewModel, and its uiState
 * and rate decide what is redrawn. Card input goes through checkCardFromTextField, which clears
 * the button and field status on every edit and asks the view model to check the PAN only once the
 * digits look like a valid card. Phone input is filtered and may get a leading '+' from
 * checkFirstDigit before it is sent.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import java.util.Locale
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.constants.cardRegex
import tj.alif.mobi.core.common.utils.Luhn
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.text_fields.AlifCardTextField
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferCardIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavModel
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.InternationalTransferCardState

/**
 * Screen composable. navigate receives every forward move: currency selection from the rate row
 * and payment from the button. navController is used only to go back from the top bar. title is
 * shown in the app bar and also passed on in the payment navigation model.
 */
@Composable
fun InternationalTransferCardScreen(
    navController: NavController,
    title: String,
    model: InternationalTransferCardViewModel = hiltViewModel(),
    navigate: (InternationalTransferNavigationIntent) -> Unit
) {
    val currencyState = model.rate.value
    val localContext = LocalContext.current
    // collectAsState turns the view model's uiState stream into Compose state, so each new state
    // value recomposes the screen.
    val state: InternationalTransferCardState = model.uiState.collectAsState().value

    // The constant key means the rate request runs once when the screen enters composition, not on
    // every recomposition. It runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(true) {
        model.getCurrencyRateByGate()
    }

    // The loading indicator is drawn in addition to the column below, not instead of it, so the
    // form stays composed while state.loading is true.
    if (state.loading)
        ShowLoading()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomTopAppBar(title, 0.dp) { navController.navigateUp() }

        when {
            // A shimmer placeholder of the same padding and height stands in for the rate row
            // while the rate is loading. This when has no else branch, so if the rate is neither
            // loading nor present, no rate row is shown.
            currencyState.loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .height(60.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerAnimation(
                        type = ShimmerEffectType.RECTANGLE,
                        modifier = Modifier.padding(0.dp)
                    )
                }
            }

            currencyState.currency != null -> {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .clickable {
                            // Tapping anywhere on the rate row opens currency selection through
                            // the caller's navigate callback.
                            navigate(InternationalTransferNavigationIntent.NavigateToCurrency)
                        }
                        .clip(RoundedCornerShape(8.dp))
                        .background(AlifTheme.colors.surface400)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(R.drawable.ic_exchange_currency),
                        null,
                        Modifier.size(24.dp),
                        AlifTheme.colors.primary500
                    )

                    Column(
                        modifier = Modifier.padding(
                            start = 12.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // currencyState.currency is non-null here because this branch is entered
                        // only when the check above holds.
                        val currency = currencyState.currency

                        val ratioFrom = currency.ratioFrom.uppercase(Locale.ROOT)
                        val ratioTo = currency.ratioTo.uppercase(Locale.ROOT)
                        // Scales the per-unit rate up to the 1000-unit base shown in baseText and
                        // rounds it to two places. For example, a rate of 0.125 becomes 125.0
                        // before rounding.
                        val ratePerUnit = (currency.ratePerUnit.toDouble() * 1000).toFixed(2)
                        // The amount is formatted with two decimals and followed by the target
                        // currency sign with no space. The base text puts a space before its sign.
                        val rateText = Utils.currencyFormatter(ratePerUnit, 2, true) +
                            Utils.getCurrencySign(localContext, ratioTo)
                        // The literal 1000 must match the multiplier used for ratePerUnit, or the
                        // two sides of the displayed equation will disagree.
                        val baseText = "1000 " + Utils.getCurrencySign(localContext, ratioFrom)

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = baseText,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1
                            )
                            Text(
                                text = " = ",
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body1
                            )
                            Text(
                                text = rateText,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1
                            )
                        }

                        Text(
                            text = stringResource(R.string.currency_rate_now),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                    }

                    // The weighted spacer takes the row's remaining width, so the arrow icon sits
                    // at the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right_basic),
                        contentDescription = null,
                        tint = AlifTheme.colors.basic500
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card field always receives the stored number. Each edit is reduced to its digits
            // before validation, so spaces or separators typed or inserted by the field never
            // reach the view model.
            AlifCardTextField(
                cardNumber = state.cardNumber,
                cardNumberChanged = { value ->
                    checkCardFromTextField(
                        value.filter { text -> text.isDigit() },
                        model,
                        localContext
                    )
                },
                icon = null,
                iconClicked = {},
                label = stringResource(R.string.t2c_number_of_card),
                cardResponse = state.cardResponseData,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(20.dp))

            InputPrimaryNumber(
                textFieldValue = state.phoneNumber,
                textChanged = { value ->
                    if (value.text.length < 14) {
                        // Keep digits, and a '+' only as the first character
                        val newText = value.text.filterIndexed { index, c ->
                            c.isDigit() || (c == '+' && index == 0)
                        }

                        // Input of 14 or more characters is dropped and the field keeps its
                        // previous value. The filtered text goes through checkFirstDigit, and the
                        // caret is put at the end of the result, so editing in the middle moves
                        // the cursor to the end.
                        model.onEventDispatcher(
                            InternationalTransferCardIntent.PhoneNumberChanged(
                                phoneNumber = TextFieldValue(
                                    text = checkFirstDigit(newText),
                                    selection = TextRange(checkFirstDigit(newText).length)
                                )
                            )
                        )
                    }
                },
                endIconClicked = {
                    model.onEventDispatcher(
                        InternationalTransferCardIntent.PhoneNumberChanged(
                            phoneNumber = TextFieldValue("")
                        )
                    )
                },
                label = stringResource(R.string.phone_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maskNumber = "#### ## ### ####"
            )

            Text(
                text = stringResource(R.string.int_transfer_info),
                modifier = Modifier.padding(top = 8.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            // The weighted spacer fills the leftover height of this column, which keeps the button
            // below the info text.
            Spacer(modifier = Modifier.weight(1f))

            // The button is enabled only by state.buttonEnabled. Its click reads state.cardModel
            // with !!, so cardModel must be set whenever buttonEnabled is true; a null there
            // throws. The payment model always uses the CARD receive type and the raw digit string
            // as the account.
            ButtonPrimaryL(
                text = stringResource(R.string.forward),
                enabled = state.buttonEnabled,
                onClick = {
                    val cardModel = state.cardModel!!
                    val nextModel = InternationalTransferNavModel(
                        account = state.cardNumber,
                        phoneNumber = state.phoneNumber.text,
                        gate = cardModel.gate,
                        receiveType = ReceivementType.CARD.value,
                        multiCurrency = state.multiCurrency,
                        brand = cardModel.brand,
                        title = title
                    )

                    navigate(
                        InternationalTransferNavigationIntent.NavigateToPayment(nextModel)
                    )
                }
            )
        }
    }
}

/**
 * Runs on every card-field edit with the digits only. It stores the number and decides whether to
 * ask the view model to check the card or to show an error.
 */
fun checkCardFromTextField(
    cardNumber: String,
    viewModel: InternationalTransferCardViewModel,
    localContext: Context
) {
    // These three intents run before any validation. The new number is saved, the button is
    // disabled, and the field's previous success or error status is cleared, so no result from an
    // older number stays on screen while the new one is checked.
    viewModel.onEventDispatcher(InternationalTransferCardIntent.CardChanged(cardNumber = cardNumber))
    viewModel.onEventDispatcher(InternationalTransferCardIntent.OnButtonEnabled(enabled = false))
    viewModel.onEventDispatcher(InternationalTransferCardIntent.OnResetTextField)

    val length = cardNumber.length
    // Only 16 to 19 digits are validated. For example, 15 digits leave the field reset with no
    // error and the button disabled, and the same happens for input longer than 19.
    if (length in 16..19) {
        when {
            // The number must match cardRegex and also pass the Luhn checksum. Only then is
            // checkCardPan called with the context, and any later button or status change comes
            // from the view model.
            cardRegex.matches(cardNumber) && Luhn.isValid(cardNumber) -> {
                viewModel.checkCardPan(context = localContext)
            }

            else -> {
                // A card of valid length that fails either check is marked as an error with the
                // cards_error_data message. The button stays disabled from the earlier intent.
                viewModel.onEventDispatcher(
                    InternationalTransferCardIntent.OnCardResponseDataChanged(
                        cardResponseData = InputResponseData(
                            status = InputStatus.isError.name,
                            message = localContext.getString(R.string.cards_error_data)
                        )
                    )
                )

            }
        }
    }
}

// Prefixes '+' when the text starts with a digit and has 1 or 9 characters
fun checkFirstDigit(text: String): String {
    // "9" becomes "+9" and the nine-digit "123456789" becomes "+123456789". "+9" is unchanged
    // because its first character is not a digit, and "12" is unchanged because of its length. An
    // empty string is returned as is.
    return if (text.isNotEmpty() && (text.first().isDigit()) && ((text.length == 1) || (text.length == 9))) {
        "+$text"
    } else {
        text
    }
}
