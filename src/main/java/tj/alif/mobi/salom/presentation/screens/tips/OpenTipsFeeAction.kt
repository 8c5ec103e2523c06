package tj.alif.mobi.salom.presentation.screens.tips

import androidx.navigation.NavController
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class OpenTipsFeeAction(
    private val viewModel: TipsMainViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        openFee()
    }

    private fun openFee() {
        // Amounts below 100 are raised to 100 before navigating, so the fee screen never gets
        // less.
        if (viewModel.uiState.value.amount < 100) {
            viewModel.setAmount(100)
        }
        // Read the state again so the route carries the amount set above
        val state = viewModel.uiState.value
        val route = buildString {
            append("TIPS_FEE_SCREEN")
            append("?amount=${state.amount}")
            append("&days=${state.days}")
            // With no selected card, cardName, cardId and cardType
            // are empty.
            append("&cardName=${state.selectedCard?.getMaskedNumberNew() ?: ""}")
            append("&cardId=${state.selectedCard?.accountNumber ?: ""}")
            append("&cardType=${state.selectedCard?.cardType ?: ""}")
        }
        navController.navigate(route)
    }
}
