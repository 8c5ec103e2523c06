/*
 * Keeps one SubscriptionState in a MutableStateFlow, starting from its defaults, and exposes it
 * read-only to collectors.
 */
package tj.alif.mobi.feature.subscription.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.domain.usecase.subscription.SubscriptionUseCase

class SubscriptionViewModel(
    private val subscriptionUseCase: SubscriptionUseCase
): ViewModel() {
    private val _subscriptionStatus = MutableStateFlow(SubscriptionState())
    /**
     * Exposing it as StateFlow means outside code can only read the value, and only this class can
     * replace it.
     */
    val subscription :StateFlow<SubscriptionState> = _subscriptionStatus
}
