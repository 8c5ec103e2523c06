/*
 * Exposes offer-provider state as a StateFlow and starts an offer request for a given provider
 * name.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.state.OfferProviderUiState

interface OfferViewModel {
  val uiState: StateFlow<OfferProviderUiState>

  fun offerProvider(name: String)
}
