/*
 * Shows a bottom sheet that lists the user's cards. It collects the view model's UI state and
 * hands it, with an intent callback, to a stateless content composable. Tapping a card sends a
 * GetCardDetails intent. When the state later raises its back flag, the sheet navigates back and
 * returns the card BIN to the caller. A progress dialog tracks the loading flag of the same state.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.presentation.viewmodels.cardlist.CardsListIntent
import tj.alif.mobi.transfer.presentation.viewmodels.cardlist.CardsListUIState
import tj.alif.mobi.transfer.presentation.viewmodels.cardlist.CardsListViewModel

@Composable
fun CardsListBottomSheet(
    model: CardsListViewModel = hiltViewModel(),
    resultBackNavigator: ResultBackNavigator<String>,
) {
    // collectAsState recomposes this function on every uiState emission. The State holder itself
    // is passed down, so the content reads the current value when it composes.
    val state = model.uiState.collectAsState()

    CardsListBottomSheetContent(
        uiState = state,
        eventDispatcher = model::onEventDispatcher,
    )

    // Once the state asks to go back, reset the flag and return the card BIN to the caller
    LaunchedEffect(state.value.backHandler) {
        // The effect restarts whenever backHandler changes, including when the reset below turns
        // it false. This check keeps that second run from navigating again.
        if (state.value.backHandler) {
            model.onEventDispatcher(CardsListIntent.ChangeStateBack(false))
            // cardBin is read from state.value at this moment, so it holds whatever value the view
            // model stored alongside the back flag.
            resultBackNavigator.navigateBack(state.value.cardBin)
        }
    }
}

/**
 * Takes all data from uiState and reports taps only through eventDispatcher, so it holds no logic
 * of its own beyond display defaults.
 */
@Composable
fun CardsListBottomSheetContent(
    uiState: State<CardsListUIState>,
    eventDispatcher: (CardsListIntent) -> Unit,
) {

    // remember keeps a single MutableState across recompositions. apply overwrites it with the
    // current loading flag each time, so the dialog shows and hides as loading changes.
    ProgressDialog(showDialog = remember { mutableStateOf(false) }.apply {
        value = uiState.value.loading
    })

    // heightIn caps the sheet at 95% of screen height. For example, an 800dp screen gives a 760dp
    // maximum, and the list scrolls beyond that.
    LazyColumn(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.95).dp)
            .background(color = AlifTheme.colors.surface500),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.width(36.dp).height(5.dp).background(color = AlifTheme.colors.surface300, shape = CircleShape))
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.my_cards),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Each card's id is its list key, so ids must be unique, since LazyColumn rejects
        // duplicate keys. Null text fields are shown as empty strings. A null card type falls back
        // to the UZCARD name for the logo lookup.
        items(
            uiState.value.cards,
            key = { item -> item.id },
        ) { data ->
            CardVerticallyItem(
                balance = data.balance ?: "",
                name = data.cardName ?: "",
                maskedNumber = data.maskedNumber ?: "",
                type = data.cardType ?: "",
                cardIcon = Utils.findLogoCard(data.cardType?.uppercase() ?: CardType.UZCARD.name),
                gate = data.gate ?: "",
                onCardSelected = {
                    eventDispatcher(
                        CardsListIntent.GetCardDetails(id = data.id, gate = data.gate ?: "")
                    )
                },
                installInfoDialogClick = {},
            )
        }
    }
}
