package tj.alif.mobi.salom.presentation.viewmodels

import tj.alif.mobi.core.model.salom.OrderData

fun OrderSalomViewModel.UiState.createOrderData(): OrderData {
    val (isSelf, city, officeId) = if (currentActiveTab == OrderSalomViewModel.OrderSalomTabs.DELIVERY) {
        Triple(true, deliveryTabState?.city?.id, deliveryTabState?.office?.id)
    } else {
        Triple(false, pickupTabState?.city?.id, pickupTabState?.office?.id)
    }
    // A missing city or office id, including a null tab state, is sent as -1.
    return OrderData(isSelf, city ?: -1, officeId ?: -1)
}
