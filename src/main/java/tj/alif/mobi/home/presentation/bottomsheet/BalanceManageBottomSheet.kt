/*
 * Shows a bottom sheet where the user chooses whether the total balance is shown and which cards
 * count toward it, with a button that opens the add-card route. BalanceManageBottomSheet gets a
 * BalanceViewModel through Hilt, collects its uiState with lifecycle awareness, and passes that
 * state and the model's eventDispatcher to BalanceManageContent. The content reads BalanceUiState
 * to draw the switch and the card rows, and reports each user change back as a BalanceIntent, so
 * the view model owns the data. A local visibility flag, seeded from the state and flipped by the
 * switch, drives a fading cover over the card list.
 */
package tj.alif.mobi.home.presentation.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.mainscreen.cards.BalanceShowItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.home.presentation.screens.WrappedBox
import tj.alif.mobi.home.presentation.screens.WrappedColumn
import tj.alif.mobi.home.presentation.viewmodel.BalanceViewModel
import tj.alif.mobi.home.presentation.viewmodel.impl.BalanceViewModelImpl
import tj.alif.mobi.home.presentation.viewmodel.intent.BalanceIntent
import tj.alif.mobi.home.presentation.viewmodel.state.BalanceUiState

/**
 * Connects the view model to the stateless content; the default model is a Hilt-provided
 * BalanceViewModelImpl, and callers can pass any other BalanceViewModel.
 */
@Composable
fun BalanceManageBottomSheet(
    isBalanceHide: Boolean,
    navigator: DestinationsNavigator,
    model: BalanceViewModel = hiltViewModel<BalanceViewModelImpl>()
) {
    // collectAsStateWithLifecycle gives a State that updates only while the lifecycle is at least
    // started, and the function reference forwards each intent to the model.
    BalanceManageContent(
        navigator = navigator,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        eventDispatcher = model::eventDispatcher
    )
}

/**
 * Keeps only the cover flag and scroll position as its own state; it draws uiState and sends
 * intents through eventDispatcher, and never changes BalanceUiState directly.
 */
@Composable
fun BalanceManageContent(
    navigator: DestinationsNavigator,
    uiState: State<BalanceUiState>,
    eventDispatcher: (BalanceIntent) -> Unit
) {

    // Caps the sheet at 65% of the screen height; for an 800dp screen maxHeight is 520.0, which is
    // applied below as 520.dp.
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.65

    // remember has no key, so this copies isBalanceHidden only on the first composition; after
    // that only the switch callback changes it, and later state updates do not.
    var visibility by remember {
        mutableStateOf(uiState.value.isBalanceHidden)
    }

    // Created here so the card list keeps its scroll offset across recompositions.
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight.dp),
        backgroundColor = AlifTheme.colors.background,
        floatingActionButtonPosition = FabPosition.Center,
        floatingActionButton = {
            val labelAddNewCard = stringResource(id = R.string.add_new_card)
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AlifTheme.colors.background)
            ) {
                // Navigates by the plain route string "add_card_screen" rather than a typed
                // destination.
                ButtonPrimaryL(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    labelAddNewCard,
                    iconId = R.drawable.ic_plus,
                    onClick = {
                        navigator.navigate("add_card_screen")
                    }
                )
            }
        }
    ) {
        // The 70dp bottom padding keeps the content clear of the centered floating button; the top
        // padding comes from the Scaffold's inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .padding(
                    top = it.calculateTopPadding(),
                    bottom = 70.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.size(16.dp))
            val headerLabel = stringResource(R.string.main_screen_show_total_balance)
            // The switch is the inverse of the state: checked means the balance is shown. Turning
            // it off sets visibility to true, so the cover fades in at once, and sends
            // ChangeTotalBalance(false) to the model.
            SwitchItem(
                title = headerLabel,
                isChecked = !uiState.value.isBalanceHidden,
                onCheckedChange = { checked: Boolean ->
                    visibility = !checked
                    eventDispatcher(BalanceIntent.ChangeTotalBalance(checked))
                }
            )
            Divider(
                color = AlifTheme.colors.special400,
                thickness = 0.5.dp
            )
            Spacer(Modifier.size(4.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp
                    ),
                text = stringResource(R.string.main_screen_adding_card_balance_to_total),
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.basic300
            )

            WrappedBox {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                // Draws one row per card in onlyCards. A null balance, name or masked number falls
                // back to its orEmpty value, and a null includeToTotalBalance shows as unchecked.
                // A null cardType falls back to UZCARD's name for the logo lookup. Tapping a row
                // sends the whole card item in ChangeCardTotalBalance.
                uiState.value.onlyCards.forEach {
                    BalanceShowItem(
                        balance = it.balance.orEmpty(),
                        cardName = it.cardName.orEmpty(),
                        maskedNumber = it.maskedNumber.orEmpty(),
                        iconCard = Utils.findLogoCard(
                            it
                                .cardType
                                ?.uppercase()
                                ?: CardType.UZCARD.name
                        ),
                        isChecked = it.includeToTotalBalance ?: false,
                        isHidden = uiState.value.isBalanceHidden,
                        onClick = {
                            eventDispatcher(
                                BalanceIntent.ChangeCardTotalBalance(
                                    it
                                )
                            )
                        }
                    )
                }
                }

                // Covers the card list while the total balance is hidden
                WrappedColumn {
                    // Follows the local visibility flag rather than uiState, so the cover reacts
                    // to the switch right away, before the model's state changes.
                    AnimatedVisibility(
                        visible = visibility,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The height assumes 68dp per row, so three cards give a 204dp cover, and
                        // an empty list gives a cover of zero height.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height((uiState.value.onlyCards.size * 68).dp)
                                .background(AlifTheme.colors.surface150)
                        )
                    }
                }
            }
        }
    }
}
