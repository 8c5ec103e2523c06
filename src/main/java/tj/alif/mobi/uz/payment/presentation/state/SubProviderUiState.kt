/*
 * Holds the immutable state of a provider list within one category, along with its search text,
 * action type and a navigation route string.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

/**
 * Unlike the other flags here, loading defaults to true, so a newly built state already reads as
 * loading.
 */
data class SubProviderUiState(
    val categoryId: Int = 0,
    val categoryName: String = "",
    val loading: Boolean = true,
    val providers: List<BaseProvider> = listOf(),
    val actionType: ProviderActionType = ProviderActionType.PAYMENT,
    val args: String = "",
    val searchText: String = "",
    val paymentRoute: String = "payment_screen",
    val requisite: UiTransferCategoryModel? = null,
    val isRandomCashBack: Boolean = false
)
