/*
 * Wraps MultiFieldSections as a lazy-list item, keeping the UI state, navigator and dispatcher so
 * that Content can pass them through.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.sections.MultiFieldSections
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

internal class PaymentFieldsItem(
    private val uiState: State<PaymentUiState>,
    private val navigator: DestinationsNavigator,
    private val eventDispatcher: (PaymentIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Arguments go in the order state, navigator, dispatcher, unlike AccountSection, which
        // takes the dispatcher before the navigator.
        MultiFieldSections(
            uiState,
            navigator,
            eventDispatcher
        )
    }
}
