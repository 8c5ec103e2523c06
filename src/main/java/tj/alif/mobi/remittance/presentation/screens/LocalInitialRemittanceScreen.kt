/*
 * Renders the first step of a local card transfer. The user enters or picks a recipient card, sees
 * the current exchange rate, and moves on to the final transfer screen. The entry composable
 * collects the view model's state flow and passes it, along with the view model's dispatcher, to a
 * stateless content composable. The content composable draws everything from that state and
 * reports each user action back as an intent. Both the card-holder row and the Next button build
 * the same payment arguments from the state at click time, and returning from the currency bottom
 * sheet sends focus back to the card field.
 */
package tj.alif.mobi.remittance.presentation.screens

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.SmallButton
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.text_fields.CardNumberTextField
import tj.alif.mobi.core.ui.components.transfer.CardHolderItem
import tj.alif.mobi.core.ui.components.transfer.TopCardsEmptyItem
import tj.alif.mobi.core.ui.components.transfer.TopFavoritesItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.R
import tj.alif.mobi.remittance.presentation.arguments.RemittanceFinalArgsModel
import tj.alif.mobi.remittance.presentation.components.CurrencyInfoItem
import tj.alif.mobi.remittance.presentation.components.TopTransferShimmer
import tj.alif.mobi.remittance.presentation.destinations.CurrencyInfoBottomSheetDestination
import tj.alif.mobi.remittance.presentation.destinations.LocalFinalRemittanceScreenDestination
import tj.alif.mobi.remittance.presentation.viewmodels.LocalInitialRemittanceViewModel
import tj.alif.mobi.remittance.presentation.viewmodels.intents.LocalInitialRemittanceIntent
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.LocalInitialRemittanceUIState

/**
 * Entry point wired to navigation; the view model comes from Hilt unless a caller supplies one,
 * and its state flow is turned into Compose State so every emission recomposes the content.
 */
@Composable
fun LocalInitialRemittanceScreen(
    model: LocalInitialRemittanceViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultCurrency: ResultRecipient<CurrencyInfoBottomSheetDestination, String>,
) {
    // Passing only a State and a method reference keeps the content free of any view model type,
    // so it can be driven by any state holder and intent lambda.
    LocalInitialRemittanceContent(
        uiState = model.uiState.collectAsState(),
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultCurrency = resultCurrency
    )
}

@Composable
fun LocalInitialRemittanceContent(
    uiState: State<LocalInitialRemittanceUIState>,
    eventDispatcher: (LocalInitialRemittanceIntent) -> Unit,
    navController: DestinationsNavigator,
    resultCurrency: ResultRecipient<CurrencyInfoBottomSheetDestination, String>,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Canceled and Value branches dispatch the same intent, and the chosen currency string is
    // not read here; whatever the bottom sheet returns, the card field asks for the keyboard
    // again.
    resultCurrency.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
                eventDispatcher.invoke(LocalInitialRemittanceIntent.ChangeFocusKeyboard)
            }
            is NavResult.Value -> {
                eventDispatcher.invoke(LocalInitialRemittanceIntent.ChangeFocusKeyboard)
            }
        }
    }

    // ProgressDialog takes a MutableState, so a local one is kept and overwritten with the loading
    // flag on every recomposition; any change ProgressDialog makes to it lasts only until the next
    // recomposition.
    val showDialog = remember { mutableStateOf(false) }
    showDialog.value = uiState.value.loading
    ProgressDialog(showDialog = showDialog)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Titles come from string resources; the trailing lambda handles the back arrow by popping
        // this screen.
        ProgressAppBarView(
            subTitle = stringResource(R.string.remittance_transfer_to_uz),
            title = stringResource(R.string.remittance_transfer_to_uzcard_humo),
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            hasStepIndicator = false,
            hasNavigation = true
        ) {
            navController.navigateUp()
        }

        // weight(1f) makes this column take all height left between the app bar and the Next
        // button box, which keeps the button pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // The rate row appears only once a rate has loaded. Its title reads as one ruble sign
            // equals the buy value formatted in the base currency, whose name is upper-cased, with
            // missing fields formatted as empty strings.
            uiState.value.currencyRate?.let {
                CurrencyInfoItem(
                    title = "1 ${Utils.getCurrencySign(context, Currency.RUB.code)} = ${
                        Utils.currencyFormatter(
                            context, it.moneyTransferBuyValue ?: "", (it.baseCurrencyName ?: "").uppercase()
                        )
                    }"
                ) {
                    // The keyboard is hidden before the bottom sheet opens, so it does not stay
                    // over the sheet; the sheet's result is handled by onNavResult above.
                    keyboardController?.hide()
                    scope.launch {
                        delay(500)
                    }
                    navController.navigate(CurrencyInfoBottomSheetDestination())
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.special400),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field shows an error state whenever cardBinError is non-empty, and the
                    // state decides whether the keyboard is requested. Each edit is sent as
                    // CardNumberChange, so the view model owns the stored number.
                    CardNumberTextField(
                        hintText = stringResource(R.string.receiver_cardNum),
                        value = uiState.value.cardNumber,
                        errorMessage = uiState.value.cardBinError.isNotEmpty(),
                        showKeyboard = uiState.value.showKeyboard,
                        onValueChange = { value ->
                            eventDispatcher(
                                LocalInitialRemittanceIntent.CardNumberChange(value)
                            )
                        }) {
                        // The clear action first resets the number to an empty string and then
                        // asks for keyboard focus again, so the user can type a new number at
                        // once.
                        eventDispatcher(
                            LocalInitialRemittanceIntent.CardNumberChange("")
                        )
                        eventDispatcher(
                            LocalInitialRemittanceIntent.ChangeFocusKeyboard
                        )
                    }

                    // Appears only after the view model has resolved the card. The logo is chosen
                    // from the upper-cased gate, and tapping the row follows the same navigation
                    // as the Next button, gated by the same enabled flag.
                    uiState.value.cardBin?.let {
                        CardHolderItem(
                            iconCard = Utils.findLogoCard(it.gate.uppercase()),
                            cardHolderName = it.cardHolderName,
                            isEnable = uiState.value.nextButtonEnabled
                        ) {
                            // Arguments are read from the state at tap time; a missing holder
                            // name, masked number or gate becomes an empty string, and a missing
                            // currency falls back to the UZS code. The current rate, possibly
                            // null, is passed on with them.
                            navController.navigate(
                                LocalFinalRemittanceScreenDestination(
                                    RemittanceFinalArgsModel(
                                        PaymentMethodData(
                                            uiState.value.cardNumber,
                                            uiState.value.cardBin?.cardHolderName ?: "",
                                            uiState.value.cardBin?.maskedNumber ?: "",
                                            "",
                                            uiState.value.cardBin?.currency ?: Currency.UZS.code,
                                            false,
                                            false,
                                            SelectedMethod.CARD.type,
                                            uiState.value.cardBin?.cardType,
                                            uiState.value.cardBin?.gate ?: "",
                                            bin = uiState.value.cardBin?.bin ?: ""
                                        ), uiState.value.currencyRate
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // The error text sits below the card box only while cardBinError has content, indented
            // to line up with the field's text.
            if (uiState.value.cardBinError.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = uiState.value.cardBinError,
                    modifier = Modifier.padding(start = 36.dp),
                    color = AlifTheme.colors.error,
                    textAlign = TextAlign.Start,
                    style = AlifTheme.typography.body3
                )
            }
            Spacer(modifier = Modifier.height(32.dp))

            // Recent transfers are shown only while no valid card is entered. For example, with 15
            // characters the list shows; with 16 characters and no error it is hidden, leaving
            // room for the card-holder row.
            if (uiState.value.cardNumber.length != 16 || uiState.value.cardBinError.isNotEmpty()) {
                // While recent transfers load, eight shimmer placeholders fill a horizontal row.
                if (uiState.value.loadingTopTransfer) {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                    ) {
                        items(8) {
                            TopTransferShimmer()
                        }
                    }
                } else {
                    // The empty flag takes precedence over the list itself, showing a hint text in
                    // place of cards.
                    if (uiState.value.topTransferEmpty) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(), contentAlignment = Alignment.TopStart
                        ) {
                            TopCardsEmptyItem(
                                stringResource(R.string.transfer_uz_here_will_be_recent_transfers)
                            )
                        }
                    } else {
                        // The list is drawn only when it is both non-null and non-empty; the
                        // non-null assertion below relies on this check.
                        uiState.value.topTransfer?.let {
                            if (uiState.value.topTransfer.isNullOrEmpty().not()) {
                                LazyRow(
                                    contentPadding = PaddingValues(horizontal = 16.dp),
                                ) {
                                    // Each item shows the display name and the last six characters
                                    // of the account name, so "ABCDEFGH" becomes "CDEFGH". The
                                    // logo is picked from the upper-cased gate.
                                    itemsIndexed(
                                        uiState.value.topTransfer!!
                                    ) { itemIndex, itemTransfer ->
                                        TopFavoritesItem(
                                            title = itemTransfer.destAccountDisplayName,
                                            subtitle = itemTransfer.destAccountName.takeLast(6),
                                            iconCard = Utils.findLogoCard(itemTransfer.destAccountGate.uppercase())
                                        ) {
                                            // A "pan" entry fills the card field with the trimmed
                                            // account, as if the user had typed it, which also
                                            // triggers the usual card lookup in the view model.
                                            if (itemTransfer.destAccountAddressMethod == "pan") {
                                                eventDispatcher(
                                                    LocalInitialRemittanceIntent.CardNumberChange(
                                                        itemTransfer.destAccount.trim()
                                                    )
                                                )
                                            } else if (itemTransfer.destAccountAddressMethod == "shortcut") {
                                                // A "shortcut" entry is handed to the view model as
                                                // CheckShortCut to resolve; entries with any other
                                                // address method do nothing when tapped.
                                                eventDispatcher(
                                                    LocalInitialRemittanceIntent.CheckShortCut(
                                                        itemTransfer.destAccount.trim()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // imePadding lifts the button above the on-screen keyboard, and CenterEnd keeps it at the
        // right edge.
        Box(
            modifier = Modifier
                .imePadding()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Enabled by the same nextButtonEnabled flag as the card-holder row, so both routes to
            // the final screen open under the same condition.
            SmallButton(
                text = stringResource(R.string.next),
                icon = R.drawable.ic_to_right,
                height = 56.dp,
                cornerRadius = 16.dp,
                isEnable = uiState.value.nextButtonEnabled,
                onRight = true
            ) {
                // Builds the same PaymentMethodData and rate arguments as the card-holder tap,
                // with the same empty-string and UZS fallbacks, from the state as it stands when
                // the button is pressed.
                navController.navigate(
                    LocalFinalRemittanceScreenDestination(
                        RemittanceFinalArgsModel(
                            PaymentMethodData(
                                uiState.value.cardNumber,
                                uiState.value.cardBin?.cardHolderName ?: "",
                                uiState.value.cardBin?.maskedNumber ?: "",
                                "",
                                uiState.value.cardBin?.currency ?: Currency.UZS.code,
                                false,
                                false,
                                SelectedMethod.CARD.type,
                                uiState.value.cardBin?.cardType,
                                uiState.value.cardBin?.gate ?: "",
                                bin = uiState.value.cardBin?.bin ?: ""
                            ), uiState.value.currencyRate
                        )
                    )
                )
            }
        }
    }
}
