/*
 * Opens the account picker in the shared bottom sheet when the detail UI state sets
 * openAmountSelect. It swaps the sheet's content for an AmountSelectComponent that lists the
 * state's accounts, with balances shown or hidden by the saved preference, and then shows the
 * sheet. Picking an account sends SetVisaDefaultAccount for this card and closes the sheet.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.components.AmountSelectComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState

suspend fun amountSelectEffect(
    openSelectAmount: CardsDetailUiState,
    coroutineScope: CoroutineScope,
    defaultPrefs: SharedPreferences,
    viewModel: CardDetailsViewModel,
    cardPayload: CardPayload,
    sheetState: ModalBottomSheetState,
    customSheetContentState: MutableState<@Composable () -> Unit>,
) {
    // When the flag is false nothing happens, and the sheet keeps its current content and
    // visibility.
    if (openSelectAmount.openAmountSelect) {
        // The content is set before show() is launched, so the sheet opens with the picker and not
        // with older content; sheetLayoutContent reads this same state.
        customSheetContentState.value = {
            AmountSelectComponent(
                openSelectAmount.accounts,
                defaultPrefs.isShowCardsBalance,
                listener@{ account ->
                    viewModel.onEventDispatcher(
                        CardsDetailIntent.SetVisaDefaultAccount(
                            cardPayload.id,
                            account,
                        )
                    )
                    // The intent is sent first, and hiding is launched in a coroutine because the
                    // listener is a plain callback while hide() suspends.
                    coroutineScope.launch { sheetState.hide() }
                },
            )
        }
        coroutineScope.launch { sheetState.show() }
    }
}
