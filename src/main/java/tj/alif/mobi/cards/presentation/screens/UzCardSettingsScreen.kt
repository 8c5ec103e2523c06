/*
 * Shows a card's settings screen and turns taps on it into CardSettingsIntent events, which go
 * back to the view model through onEventDispatcher. CardSettingsScreen collects the view model's
 * state and owns the side effects: it loads card details, shows error toasts and leaves the screen
 * after a delete or block. SettingsContent draws the rename row, the block and delete rows, the
 * confirm dialogs and a progress dialog, all from the same State object. Blocking or deleting
 * takes two steps: a tap dispatches IsBlockCard or IsDeleteCard, and the matching confirm dialog
 * is shown while isblockCard or isdeleteCard is true.
 */
package tj.alif.mobi.cards.presentation.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.arguments.CardSettingsNavArgs
import tj.alif.mobi.cards.presentation.components.CardDeleteItems
import tj.alif.mobi.cards.presentation.components.SettingsItem
import tj.alif.mobi.cards.presentation.destinations.RenameCardScreenDestination
import tj.alif.mobi.cards.presentation.viewmodel.CardSettingsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardSettingsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardSettingsUIState
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.enums.cards.CardSettingsType
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardSettingsScreen(viewModel: CardSettingsViewModel = hiltViewModel(), navigation: DestinationsNavigator) {
    // The State wrapper is passed down rather than its value, so the click lambdas below read
    // state.value when they run and get the current cardToken and cardName, not the ones from an
    // earlier composition.
    val state = viewModel.uiState.collectAsState()
    SettingsContent(state, navigation, viewModel::onEventDispatcher)
    // A failed block or rename is told once per error.
    val context = LocalContext.current
    // Keyed on the message text, so the effect restarts only when the text changes; the identical
    // message arriving twice in a row does not show a second toast.
    LaunchedEffect(state.value.errorMessage) {
        if (state.value.errorMessage.isNotEmpty()) Toast.makeText(context, state.value.errorMessage, Toast.LENGTH_SHORT).show()
    }
    // A Unit key makes this run once each time the screen enters composition, not on every
    // recomposition, so card details are requested when the screen opens.
    LaunchedEffect(Unit) {
        viewModel.onEventDispatcher(CardSettingsIntent.UpdateCardDetails)
    }
    // The key is the combined boolean, so the effect restarts only when it flips; the inner check
    // skips the first run, where both flags are false.
    LaunchedEffect(state.value.isCardDeleted || state.value.isCardBlocked) {
        // A deleted or blocked card can no longer be configured, so return to the home screen
        if (state.value.isCardDeleted || state.value.isCardBlocked){
            // inclusive = false keeps the home_screen entry and pops everything above it; if no
            // entry has that route, nothing is popped and the user stays here.
            navigation.popBackStack("home_screen", false,false)
        }
    }
}
@Composable
fun SettingsContent(uiState: State<CardSettingsUIState>,navigation : DestinationsNavigator,eventDispatcher: (CardSettingsIntent) -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {ProfileAppBarView(elevation = 0.dp, backgroundColor = AlifTheme.colors.background, title = stringResource(id = R.string.settings), onBackClick = {navigation.navigateUp()})},
        containerColor = AlifTheme.colors.backgroundHome) { paddingValues->
        val loadingState = remember {
            mutableStateOf(false)
        }
        // The remembered object stays the same across recompositions, and this assignment copies
        // isLoading into it each time, so ProgressDialog always sees the current loading flag.
        loadingState.value = uiState.value.isLoading
        // Both buttons dispatch Close; on confirm, BlockCard is sent first, with the token read at
        // click time, and Close follows.
        if (uiState.value.isblockCard) {
            ConfirmAlertDialog(
                stringResource(R.string.cards_block),
                stringResource(
                    R.string.cards_block_desc
                ),
                stringResource(R.string.yes),
                stringResource(R.string.no),
                positiveButtonTextColor = AlifTheme.colors.error,
                onConfirmClick = {
                    eventDispatcher(CardSettingsIntent.BlockCard(uiState.value.cardToken))
                    eventDispatcher(CardSettingsIntent.Close)
                },
                onDismissClick = {
                    eventDispatcher(CardSettingsIntent.Close)
                }
            )
        }
        // Same flow as the block dialog, but confirming sends DeleteCard with the card token.
        if (uiState.value.isdeleteCard) {
            ConfirmAlertDialog(
                stringResource(R.string.cards_delete_request_title),
                stringResource(
                    R.string.cards_delete_request
                ),
                stringResource(R.string.yes),
                stringResource(R.string.no),
                positiveButtonTextColor = AlifTheme.colors.error,
                onConfirmClick = {
                    eventDispatcher(CardSettingsIntent.DeleteCard(uiState.value.cardToken))
                    eventDispatcher(CardSettingsIntent.Close)
                },
                onDismissClick = {
                    eventDispatcher(CardSettingsIntent.Close)
                }
            )
        }
        // paddingValues is applied before background, so the coloured area starts below the app
        // bar; the horizontal padding comes after background, so it stays inside the coloured
        // area.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AlifTheme.colors.background)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.size(16.dp))
            // clip comes before fillMaxWidth, so the full-width row is drawn with 16dp rounded
            // corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The current card name is passed as cardName together with cardToken to the rename
                // screen.
                SettingsItem(
                    icon = R.drawable.ic_edit_green,
                    title = stringResource(R.string.rename),
                    secondTitle = uiState.value.cardName,
                    isSecondTitle = true,
                    isShowRow = true,
                    bgColor = AlifTheme.colors.surface400,
                    textColor = AlifTheme.colors.basic500,
                    onClick = {
                        navigation.navigate(
                            RenameCardScreenDestination(CardSettingsNavArgs(cardName = uiState.value.cardName, cardToken = uiState.value.cardToken))
                        )
                    })
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The callback reports which row was tapped; each case only asks for confirmation,
                // and the actual block or delete is sent from the dialogs above.
                CardDeleteItems(
                    title = stringResource(R.string.cards_block),
                    secondTitle = stringResource(R.string.cards_delete),
                    icon = R.drawable.ic_baseline_not_interested_24,
                    secondIcon = R.drawable.ic_delete,
                    isSecondLine = true,
                    bgColor = AlifTheme.colors.surface400,
                    textColor = AlifTheme.colors.error,
                    color = AlifTheme.colors.error,
                    onClick = { type ->
                        when (type) {
                            CardSettingsType.BLOCK_CARD -> {
                                eventDispatcher(CardSettingsIntent.IsBlockCard)

                            }

                            CardSettingsType.DELETE_CARD -> {
                                eventDispatcher(CardSettingsIntent.IsDeleteCard)
                            }
                        }

                    }
                )
            }
            // Placed inside the Column and fed the remembered flag from above, so it shows while
            // isLoading is true.
            ProgressDialog(showDialog = loadingState)
        }
    }
}
