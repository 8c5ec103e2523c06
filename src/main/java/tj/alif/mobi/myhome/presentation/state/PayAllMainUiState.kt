/*
 * Immutable state for paying a home's items together: the items, the total amount as text, a flag
 * for whether paying is enabled, and the home data.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.response.MyHomeData

/**
 * Only shimmerLoading defaults to true, while the amount starts blank and paying starts disabled.
 */
data class PayAllMainUiState(
    val favorites: List<PayDto> = emptyList(),
    val shimmerLoading: Boolean = true,
    val homeId: Int = 0,
    val payAllAmount: String = "",
    val isPayEnable: Boolean = false,
    val homeData: MyHomeData? = null
)
