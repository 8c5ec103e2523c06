/*
 * Builds the Compose screen where a user enters, scans or picks a destination card number, and
 * reacts to the view model's card check. Every input path (text field, scanned number, top-up
 * pair, frequent transfer, own card tap) ends in checkCardPan, which validates the number locally
 * before asking the view model to check it. CheckCardPanResponse then reads cardCheckState and
 * either stores payment properties and forwards, or updates the field's status message and the
 * button flag. Each composable gets the view model through hiltViewModel() by default, so within
 * one owner they share the same instance and its state.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.frequenttransfers.presentation.screens.FrequentTransfersListCard
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.constants.cardRegex
import tj.alif.mobi.core.common.utils.Luhn
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.enums.FrequentTabEnum
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.list_items.FrequentTabData
import tj.alif.mobi.core.ui.components.list_items.FrequentTabItem
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.AlifCardTextField
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardsEmptyScreen
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardsTransferEvent
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardTransferItem
import tj.alif.mobi.transfer.transfer_to_card_tj.states.AdditionalPaymentMethodProps
import tj.alif.mobi.utils.Utils

/**
 * Turns the view model's card check state into side effects and UI. The branches are exclusive and
 * ordered: a payload wins over an error, an error over loading. On success it always stores
 * PaymentMethodProps and AdditionalPaymentMethodProps in the view model. It then either calls
 * onItemClicked, when the check was started with isForward, or shows a success message and enables
 * the button.
 */
@Composable
fun CheckCardPanResponse(
    viewModel: TransferToCardViewModel = hiltViewModel(),
    cardsBaseUrl: String?,
    onItemClicked: (CheckCardBinPayload) -> Unit
) {
    val cardCheckState = viewModel.cardCheckState.value

    val payload = cardCheckState.checkCardBinModel?.payload
    val cardsState = viewModel.cardsState.value

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The payload is re-read from cardCheckState here, so the payload!! below rests on this
        // null check.
        if (cardCheckState.checkCardBinModel?.payload != null) {
            val responseMessage = payload!!.cardHolderName
            // The card PAN fills both the first and the third argument. Those !! assume cardPan is
            // set whenever a payload is present.
            val paymentData = PaymentMethodProps(
                cardCheckState.cardPan!!,
                payload.brand,
                cardCheckState.cardPan!!,
                "",
                payload.currency,
                false,
                false,
                SelectedMethod.CARD.type,
                payload.cardType,
                payload.gate,
                null,
                payload.bin,
                payload.currencies
            )

            // isVisaDirect is derived only from the gate: it is true when payload.gate equals
            // Gate.PROCARDPAY.type.
            val additionalPaymentMethodProps = AdditionalPaymentMethodProps(
                isSupportComment = payload.isSupportComment,
                gate = payload.gate,
                hasCommission = payload.hasCommission,
                commissionMsg = payload.commissionMessage,
                gatesHasCommission = payload.gatesHasCommission,
                cardHolderName = payload.cardHolderName,
                isVisaDirect = payload.gate == Gate.PROCARDPAY.type,
                destHasCommission = payload.destHasCommission
            )
            // These writes run on every composition while the payload is present, so later steps
            // always see the props of the latest checked card.
            viewModel.paymentMethodProperties.value = paymentData
            viewModel.additionalPaymentMethodProp.value = additionalPaymentMethodProps
            if (cardCheckState.isForwardEnabled) {
                // Keyed on the check model, so a forward check calls onItemClicked once per
                // distinct result rather than on every recomposition.
                LaunchedEffect(cardCheckState.checkCardBinModel) {
                    onItemClicked(cardCheckState.checkCardBinModel!!.payload!!)
                }
            } else {
                // If cardHolderName is empty, the generic "card number is correct" text is shown
                // instead. The brand icon URL is cardsBaseUrl followed by brandImg.
                val inputResponseData = InputResponseData(
                    status = InputStatus.isSuccess.name,
                    message =
                        if (responseMessage.isEmpty()) stringResource(R.string.card_number_is_correct)
                        else responseMessage,
                    iconUrl = (cardsBaseUrl + cardCheckState.checkCardBinModel!!.payload!!.brandImg)
                )
                viewModel.onUIEvent(
                    CardsTransferEvent.OnCardResponseDataChanged(
                        inputResponseData
                    )
                )
                // In the code shown, this is the only place that enables the forward button.
                viewModel.onUIEvent(
                    CardsTransferEvent.OnButtonEnabled(
                        isEnable = true
                    )
                )
            }
        } else if (cardCheckState.errorCheckCard != null) {
            // A failed check shows the generic card error and disables the button, so the forward
            // button stays off until a later check succeeds.
            val inputResponseData = InputResponseData(
                status = InputStatus.isError.name,
                message = stringResource(R.string.cards_error_data)
            )
            viewModel.onUIEvent(
                CardsTransferEvent.OnCardResponseDataChanged(
                    inputResponseData
                )
            )
            viewModel.onUIEvent(
                CardsTransferEvent.OnButtonEnabled(
                    isEnable = false
                )
            )
        } else if (cardCheckState.isLoadingCheckCard && !cardsState.isLoading) {
            AlifBasicProgressBar(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Shows frequent transfers. Tapping an entry starts a forward check, but only for entries
 * addressed by "pan" whose number passes Utils.isCardValid. Other entries do nothing.
 */
@Composable
private fun FrequentTransfersList(viewModel: TransferToCardViewModel = hiltViewModel()) {
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize().padding(bottom = 75.dp)) {
        FrequentTransfersListCard {
            if (it.destAccountAddressMethod == "pan" && Utils.isCardValid(it.destAccount!!)) {
                checkCardPan(it.destAccount ?: "", viewModel, context, isForward = true)
            }
        }
    }
}

/**
 * Root screen. It wires back handling, scanned and top-up input, the card field, the frequent and
 * own-card tabs, the forward button and the check result overlay. uiData must be non-null, or the
 * title's !! throws.
 */
@Composable
fun TransferToCardMain(
    uiData: UiTransferCategoryModel?,
    cardsBaseUrl: String?,
    isTopUpData: Pair<Boolean, String>,
    backPressed: () -> Unit,
    photoIconClicked: () -> Unit,
    viewModel: TransferToCardViewModel = hiltViewModel(),
    onResultCallBack: () -> Unit
) {
    // The system back gesture and the top bar back button both call the same backPressed callback.
    BackHandler {
        backPressed()
    }
    val context = LocalContext.current
    val cardsUiState = viewModel.cardsUiState.value
    val cardCheckState = viewModel.cardCheckState.value

    // Index into getFrequentCardTabData's list: 0 is frequent transfers, 1 is my cards. It uses
    // remember, so it survives recomposition but not recreation.
    var selectedTabIndex by remember { mutableStateOf(0) }
    val onItemClick: (Int) -> Unit = {
        selectedTabIndex = it
    }

    // A non-empty scanned number goes through the same path as typed input. Emitting "" afterwards
    // makes the next composition see an empty value, so the number is checked once.
    val startFrom19Number by viewModel.scannedCardNumber.collectAsState()
    if (startFrom19Number.isNotNullOrEmpty()) {
        checkCardFromTextField(startFrom19Number, viewModel, context)
        val scope = rememberCoroutineScope()
        scope.launch { viewModel.scannedCardNumber.emit("") }
    }

    // Keyed on the top-up flag, so it runs on first composition and whenever the flag changes. It
    // checks the supplied number only when the flag is true and the number is non-empty.
    LaunchedEffect(isTopUpData.first) {
        if (isTopUpData.first && isTopUpData.second.isNotNullOrEmpty()) {
            checkCardFromTextField(isTopUpData.second, viewModel, context)
        }
    }

    val isTopUpIsExecuted = viewModel.isTopUpIsExecuted.collectAsState().value
    // Top-up auto-forward needs all of these: the top-up flag, a non-empty number, an enabled
    // button, a successful payload, and no earlier execution.
    val isTopUpValid =
        isTopUpData.first && cardsUiState.cardNumber.isNotNullOrEmpty() && cardsUiState.enableButton &&
                cardCheckState.checkCardBinModel?.payload != null && !isTopUpIsExecuted
    // Keyed on isTopUpValid. Emitting true after onResultCallBack turns isTopUpValid false, so the
    // callback fires at most once until isTopUpIsExecuted is reset.
    LaunchedEffect(isTopUpValid) {
        if (isTopUpData.first && cardsUiState.cardNumber.isNotNullOrEmpty() && cardsUiState.enableButton) {
            if (cardCheckState.checkCardBinModel?.payload != null &&
                !isTopUpIsExecuted
            ) {
                onResultCallBack()
                viewModel.isTopUpIsExecuted.emit(true)
            }
        }
    }

    Scaffold(topBar = {
        CustomTopAppBar(
            uiData!!.title,
            0.dp,
            onBackClicked = { backPressed() }
        )
    }, backgroundColor = AlifTheme.colors.background, content = {
        Box(modifier = Modifier.fillMaxSize()) {
            Column() {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp
                        )
                ) {
                    AlifCardTextField(
                        cardNumber = cardsUiState.cardNumber,
                        cardNumberChanged = { checkCardFromTextField(it, viewModel, context) },
                        icon = R.drawable.ic_photo_camera,
                        iconClicked = { photoIconClicked() },
                        label = stringResource(id = R.string.t2c_number_of_card),
                        modifier = Modifier.fillMaxWidth(),
                        cardResponse = cardsUiState.cardResponseData
                    )
                }
                // Tabs are rebuilt from string resources on each composition. The list order must
                // match the indices used for selectedTabIndex.
                LazyRow(
                    modifier = Modifier.padding(
                        start = 8.dp, top = 15.dp, end = 8.dp, bottom = 0.dp
                    ), content = {
                        val tabs = getFrequentCardTabData(context)
                        items(tabs.size) { index ->
                            FrequentTabItem(
                                item = tabs[index],
                                selected = index == selectedTabIndex,
                                clicked = { onItemClick(index) },
                                index = index
                            )
                        }
                    }
                )
                // Only the two known tab types render a list. Any other type would leave the area
                // empty.
                val selectedTabType = getFrequentCardTabData(context)[selectedTabIndex].type
                if (selectedTabType == FrequentTabEnum.mostUsed.name) FrequentTransfersList()
                if (selectedTabType == FrequentTabEnum.myCards.name) UserCardList(cardsBaseUrl = cardsBaseUrl)
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            ) {
                // Enabled only when the field holds at least 16 characters and the last check
                // enabled the button. Editing the field resets enableButton to false, which
                // disables it again.
                DefaultButton(
                    stringResource(R.string.forward),
                    enabled = cardsUiState.cardNumber.length >= 16 && cardsUiState.enableButton,
                    { onResultCallBack() }
                )
            }
            // Placed last in the Box, so its loader draws on top of the lists. The checked payload
            // is ignored and only onResultCallBack runs.
            CheckCardPanResponse(
                cardsBaseUrl = cardsBaseUrl,
                onItemClicked = { onResultCallBack() }
            )
        }
    })
}

/**
 * Lists the user's own cards that can be chosen as a destination. Tapping a card fetches its PAN,
 * and the PAN is then checked with forwarding.
 */
@Composable
fun UserCardList(viewModel: TransferToCardViewModel = hiltViewModel(), cardsBaseUrl: String?) {
    val cardsState = viewModel.cardsState.value
    val cardsPanState = viewModel.cardPanState.value
    val context = LocalContext.current

    // Balances come from appDataCache by matching id. A card with no match, or a missing cache,
    // gets "". The card objects are modified in place.
    val appDataCards = appDataCache?.payload?.cards
    val cardsList = cardsState.cardsList.map { card ->
        card.balance = appDataCards?.firstOrNull { it.id == card.id }?.balance ?: ""
        card
    }
    // Solar-gate cards must be local, unlinked and active. All other cards must be Alif cards and
    // active. A null Boolean counts as not matching, because of the comparisons with true or
    // false.
    val filteredCardsList = cardsList.filter { card ->
        if (card.gate == "solar") {
            card.local == true && card.linked == false && card.status == "active"
        } else {
            card.isAlifCard == true && card.status == "active"
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            content = {
                items(filteredCardsList) { card ->
                    CardTransferItem(
                        cardItem = card,
                        cardsBaseUrl = cardsBaseUrl,
                        cardItemClicked = { viewModel.getCardPan(card.id, "pan", card.gate) }
                    )
                }
            }
        )
        // Once a PAN is available, it is checked with forwarding, once per distinct PAN. The
        // loader and empty screens are skipped while it is set.
        cardsPanState.cardNumberPayload?.let { cardPan ->
            LaunchedEffect(cardPan) {
                checkCardPan(cardPan, viewModel, context, isForward = true)
            }
        } ?: run {
            // Order matters: loading, then error, then an empty source list, then a non-empty list
            // that filtering emptied. For example, three cards that are all inactive reach the
            // last branch.
            when {
                cardsState.isLoading -> AlifBasicProgressBar(
                    modifier = Modifier
                        .align(Alignment.Center)
                )

                cardsState.error != null -> CardsEmptyScreen(description = cardsState.error)
                cardsState.isEmpty -> CardsEmptyScreen(
                    title = stringResource(R.string.cards_no_data_title),
                    description = stringResource(R.string.cards_no_data_description)
                )

                cardsState.cardsList.isNotEmpty() && filteredCardsList.isEmpty() -> CardsEmptyScreen(
                    title = stringResource(R.string.cards_only_alif_visa_title),
                    description = stringResource(R.string.cards_only_alif_visa_description)
                )
            }
        }
    }
}

/**
 * Runs on every text change. It stores the number, disables the button and clears the info block
 * first. Only lengths 16 to 19 are checked: 15 characters just stay in the field, while 16 start a
 * check without forwarding, so success shows a message instead of navigating.
 */
fun checkCardFromTextField(cardNumber: String, viewModel: TransferToCardViewModel, localContext: Context) {
    viewModel.onUIEvent(CardsTransferEvent.OnCardNumberChanged(value = cardNumber))
    viewModel.onUIEvent(CardsTransferEvent.OnButtonEnabled(isEnable = false))
    viewModel.onUIEvent(CardsTransferEvent.OnResetTextFieldInfoBlock)
    if (cardNumber.length in 16..19) {
        checkCardPan(cardNumber, viewModel, localContext, isForward = false)
    }
}

fun checkCardPan(cardPan: String, viewModel: TransferToCardViewModel, context: Context, isForward: Boolean) {
    // The view model is called only when cardRegex matches and Luhn.isValid passes. Otherwise the
    // error message is set at once, with no check request, and the button state is left as it was.
    if (cardRegex.matches(cardPan) && Luhn.isValid(cardPan)) {
        viewModel.checkCardPan(cardPan, isForward = isForward)
    } else {
        val inputResponseData = InputResponseData(
            status = InputStatus.isError.name,
            message = context.getString(R.string.cards_error_data)
        )
        viewModel.onUIEvent(CardsTransferEvent.OnCardResponseDataChanged(inputResponseData))
    }
}

/**
 * Returns the two tabs in a fixed order: frequent transfers first, my cards second. Index 0 is the
 * default selection.
 */
fun getFrequentCardTabData(context: Context): List<FrequentTabData> {
    return listOf(
        FrequentTabData(
            imgRes = R.drawable.ic_frequent_star,
            title = context.getString(R.string.frequent_transfers_tab_name),
            type = FrequentTabEnum.mostUsed.name
        ),
        FrequentTabData(
            imgRes = R.drawable.ic_frequent_card,
            title = context.getString(R.string.my_cards),
            type = FrequentTabEnum.myCards.name
        )
    )
}
