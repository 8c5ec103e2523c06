/*
 * Immutable UI state for an auto-payments screen, holding two loader states, the auto-payment
 * list, a bottom-sheet flag, a navigation intent, the active auto-payment and a message.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * Every field has a default, so AutoPaymentsState() gives a complete starting state; since all
 * fields are val, a new state is made with copy.
 */
data class AutoPaymentsState(
    val loader: LoaderState = LoaderState.DEFAULT,
    val screenLoader: LoaderState = LoaderState.DEFAULT,
    val autoPayments: List<AutoPaymentUiData> = listOf(),
    val openBottomSheet: Boolean = false,
    val navigation: AutoPaymentNavIntent = AutoPaymentNavIntent.Default,
    val activeAutoPayment: AutoPaymentUiData = AutoPaymentUiData(),
    val message: String = ""
)
