/*
 * Wraps AccountSection as a lazy-list item, holding the UI state, dispatcher and navigator so that
 * Content can pass them on unchanged.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.AccountSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class AccountSectionItem(
    private val uiState: State<PaymentUiState>,
    private val eventDispatcher: (PaymentIntent) -> Unit,
    private val navigator: DestinationsNavigator
) {
    @Composable
    fun LazyItemScope.Content() {
        // The State holder itself is passed, not its value, so AccountSection reads the current
        // state when it composes.
        AccountSection(
            uiState,
            eventDispatcher,
            navigator
        )
    }
}
