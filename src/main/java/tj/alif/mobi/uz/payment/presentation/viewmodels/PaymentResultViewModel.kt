/*
 * Exposes three StateFlows for the payment result screen: result UI state, success-page arguments
 * and the add-to-favorite outcome.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.presentation.intents.SuccessScreenIntent
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs

interface PaymentResultViewModel {
  val uiState: StateFlow<PaymentResultUIState>

  val argState: StateFlow<SuccessPageArgs>

  val addFavState: StateFlow<AddToFaveResult>

  /**
   * Intents are split by type: PaymentResultIntent values come here, while SuccessScreenIntent
   * values go to resultIntentDispatcher.
   */
  fun eventDispatcher(intent: PaymentResultIntent)

  fun resultIntentDispatcher(intent: SuccessScreenIntent)

  /**
   * Takes a date as a plain string supplied by the caller.
   */
  fun setDate(date: String)
}
