/*
 * Shows the user's cards in an installment flow and lets them continue with a forward button.
 * CardScreen collects CardUiState from the view model and passes the same State and the intent
 * dispatcher both to CardNavigationSection and, through the Scaffold, to CardScreenContent. User
 * actions and navigation results go back to the view model only as CardIntent values, and the UI
 * redraws from the new state. A value returned from the OTP destination triggers ReloadCards.
 * Tapping the add-card row navigates to the add-card destination, and the forward button sends
 * SendCards.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.AddCardInstallmentScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentOtpScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.cards.AddCardItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.cards.CardItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CardViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.CardViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CardIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CardUiState

@Composable
internal fun CardScreen(
    model: CardViewModel = hiltViewModel<CardViewModelImpl>(),
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<InstallmentOtpScreenDestination, Boolean>,
) {
    // The State object is passed down without reading it here, so its value is read in the child
    // composables; collection pauses while the lifecycle is below STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Gets the same state and dispatcher as the visible content, so both work from one state
    // source.
    CardNavigationSection(
        state,
        model::onEventDispatcher,
        navigator
    )

    // Only NavResult.Value reloads the list, whether the Boolean is true or false; a cancelled
    // result leaves the current cards as they are.
    resultRecipient.onNavResult {
        when (it) {
            is NavResult.Value -> {
                model.onEventDispatcher(CardIntent.ReloadCards)
            }

            else -> {
                // DO NOTHING
            }
        }
    }

    // The status bar gap is added by hand and contentWindowInsets is zeroed, so the Scaffold does
    // not add system insets a second time.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                title = stringResource(R.string.cards_add),
                onBackClick = {
                    navigator.popBackStack()
                },
            )
        },
        containerColor = AlifTheme.colors.backgroundHome,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        CardScreenContent(
            values = paddingValues,
            state = state,
            onEventDispatcher = model::onEventDispatcher,
            navigator = navigator
        )
    }
}

@Composable
private fun CardScreenContent(
    values: PaddingValues,
    state: State<CardUiState>,
    onEventDispatcher: (CardIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        // Clipping the Box makes the first and last rows share the 16dp rounded corners of the
        // list block.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // While loading, five placeholder rows take the place of the cards, and the
                // add-card row is hidden.
                if (state.value.loading) {
                    items(5) {
                        LoadingCardItem(
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                } else {
                    // Cards with an id are keyed by it, so rows keep their identity across
                    // reloads; a card with a null id falls back to its list position as the key.
                    itemsIndexed(state.value.cards, key = { index, item ->
                        item.id ?: index
                    }) { _, item ->
                        CardItem(
                            modifier = Modifier
                                .background(AlifTheme.colors.surface500),
                            "",
                            item.fullName ?: "",
                            item.cardNumber ?: "",
                            Utils.findLogoCard(item.type?.uppercase() ?: CardType.UZCARD.name)
                        )
                    }

                    // The add-card row always comes after the cards, so it is the only row when
                    // the card list is empty.
                    item {
                        AddCardItem(
                            onClick = {
                                navigator.navigate(AddCardInstallmentScreenDestination)
                            }
                        )
                    }
                }
            }
        }

        // The weighted spacer takes up the leftover height, which keeps the button at the bottom
        // however short the list is.
        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only when isEnable is true and no send is in progress. For
        // example, isEnable=true with hasLoading=true gives a disabled button with a spinner,
        // which blocks a second SendCards.
        DefaultButton(
            text = stringResource(R.string.forward),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = state.value.isEnable && !state.value.hasLoading,
            hasLoading = state.value.hasLoading,
            onClick = { onEventDispatcher(CardIntent.SendCards) }
        )

        Spacer(modifier = Modifier.size(24.dp))
    }
}
