/*
 * Renders the card details block inside a lazy list item: a card summary, an options row for
 * active cards, the card requisites, and a settings entry. It reads every value from the shared
 * `CardDetailsUIState` holder, so any change to that state recomposes the block. User actions go
 * out through `eventDispatcher` or `navigation`. Each action object is wrapped in `remember` so it
 * is rebuilt only when its inputs change.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.Locale

import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.components.CardRequisitesSection
import tj.alif.mobi.cards.presentation.components.DetailCardItem
import tj.alif.mobi.cards.presentation.components.SettingsItem
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.OptionsSection
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Declared on `LazyItemScope` so it can be called from an `item {}` block of a lazy list; reading
 * `uiState.value` here subscribes this composable to state changes.
 */
@Composable
internal fun LazyItemScope.CardDetailsItemContent(
    uiState: State<CardDetailsUIState>,
    eventDispatcher: (CardDetailsIntent) -> Unit,
    navigation: DestinationsNavigator,
    deeplink: String
) {
    Spacer(modifier = Modifier.height(12.dp))

    DetailCardItem(
        uiState.value.isCardLoading,
        uiState.value.card?.cardName ?: "",
        Utils.findLogoCard(uiState.value.card?.cardType?.uppercase(Locale.ROOT) ?: CardType.UZCARD.name),
        uiState.value.cardsBaseUrl + uiState.value.card?.brandLogoImg,
        uiState.value.card?.balance.toString(),
        uiState.value.card?.cardStatus ?: ""
    )

    // The exact, case-sensitive string "active" is required; any other status, or a null card,
    // hides the share and top-up options.
    if (uiState.value.card?.cardStatus == "active") {
        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color = AlifTheme.colors.background)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The `remember` keys match each action's constructor arguments. The same action
            // instance is reused across recompositions until one of those inputs is replaced.
            OptionsSection(
                stringResource(R.string.share),
                R.string.main_screen_topup,
                R.drawable.ic_plus,
                remember(navigation, deeplink, eventDispatcher) { ShowShareQrSheetAction(navigation, deeplink, eventDispatcher) },
                remember(navigation, uiState, eventDispatcher) { ToTransferScreenAction(navigation, uiState, eventDispatcher) },
                remember(navigation, eventDispatcher) { ToStartTransferScreenAction(navigation, eventDispatcher) },
            )
        }
    }

    Spacer(modifier = Modifier.height(16.dp))
    // Null `cardDate` and null card number both fall back to an empty string, so the section
    // always receives non-null text.
    CardRequisitesSection(
        uiState.value.maskedCardNumber,
        uiState.value.cardDate ?: "",
        uiState.value.showCardNumber,
        remember(eventDispatcher) { ShowSnackbarAction(eventDispatcher) },
        remember(eventDispatcher) { ShowCardNumberAction(eventDispatcher) },
        uiState.value.cardNUmber?.getCardNumber() ?: ""
    )

    Spacer(modifier = Modifier.height(16.dp))
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The `remember` key is the `State` holder itself, not its current value. A new card state
        // therefore does not rebuild this action unless a different holder is passed in.
        SettingsItem(
            R.drawable.ic_settings,
            stringResource(R.string.settings),
            isShowRow = true,
            bgColor = AlifTheme.colors.background,
            textColor = AlifTheme.colors.basic500,
            onClick = remember(navigation, uiState) { OpenCardSettingsAction(navigation, uiState) },
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
