/*
 * Exposes the add-to-favorite screen's state as a StateFlow and takes all user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.AddToFavoriteIntent
import tj.alif.mobi.uz.payment.presentation.state.AddToFavoriteUiState

interface AddToFavoriteViewModel {
  val uiState: StateFlow<AddToFavoriteUiState>

  fun eventDispatcher(intent: AddToFavoriteIntent)
}
