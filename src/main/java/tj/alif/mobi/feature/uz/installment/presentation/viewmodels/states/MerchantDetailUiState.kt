/*
 * Immutable state for a merchant detail screen; every field has a default, so it can be built
 * empty.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

/**
 * loadingAddress starts true, so a fresh state reads as still loading addresses.
 */
data class MerchantDetailUiState(
    val merchantData: MerchantData = MerchantData(),
    val address: List<MerchantAddressData> = emptyList(),
    val region: String = "",
    val loadingAddress: Boolean = true,
)
