/*
 * Shows the installment add-card screen. State from the view model is collected with lifecycle
 * awareness and passed down as a State object, and user actions go back to the view model through
 * onEventDispatcher. A column holds an app bar with back navigation above the content, which shows
 * the bank logo for the current card type and the card form. AddCardNavigationSection receives the
 * same state, dispatcher and navigator.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.AddCardSection
import tj.alif.mobi.core.ui.components.cards.add_card.BankLogoSelectSection
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.AddCardInstallmentViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.AddCardInstallmentViewModelImpl

@Composable
fun AddCardInstallmentScreen(
    navigator: DestinationsNavigator,
    viewModel: AddCardInstallmentViewModel = hiltViewModel<AddCardInstallmentViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below started. The State wrapper, not its value, is
    // passed down, so children read value themselves and recompose when it changes.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top padding converts ConstantsUtils.statusBarPadding to dp. The back action pops the
        // navigator's back stack.
        ProfileAppBarView(
            modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
            title = stringResource(id = R.string.cards_add),
            height = 81.dp,
            onBackClick = { navigator.popBackStack() }
        )

        AddCardInstallmentScreenContent(
            paddingValues = PaddingValues(),
            uiState = state,
            onEventDispatcher = viewModel::onEventDispatcher,
            navigator = navigator
        )
    }

    // Called after the Column, outside it, with the same arguments the content receives.
    AddCardNavigationSection(state, viewModel::onEventDispatcher, navigator)
}

/**
 * Reading uiState.value for cardType and loading makes this composable recompose on every state
 * change.
 */
@Composable
private fun AddCardInstallmentScreenContent(
    paddingValues: PaddingValues,
    uiState: State<AddCardUiState>,
    onEventDispatcher: (AddCardIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        BankLogoSelectSection(uiState.value.cardType)

        AddCardSection(
            addCardUiState = uiState,
            eventDispatcher = onEventDispatcher,
            onClick = {
                onEventDispatcher(AddCardIntent.OnClickConfirm)
            },
            hasLoading = uiState.value.loading,
            navigation = navigator
        )
    }
}
