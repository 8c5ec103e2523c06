/*
 * Immutable state for one map detail screen: loading and success flags, an error text, and a
 * nullable slot for each kind of place.
 */
package tj.alif.mobi.maps.presentation.viewModel.uistates

import tj.alif.mobi.core.model.maps.Atm
import tj.alif.mobi.core.model.maps.CashBacks
import tj.alif.mobi.core.model.maps.Merchant
import tj.alif.mobi.core.model.maps.ServicePoint
import tj.alif.mobi.core.model.maps.Terminal

data class MapDetailUiState(
    val success: Boolean = false,
    val loading: Boolean = false,
    val error: String? = "",
    val servicePoint: ServicePoint? = null,
    val atm: Atm? = null,
    val terminal: Terminal? = null,
    val cashBacks: CashBacks? = null,
    val merchant: Merchant? = null
)
