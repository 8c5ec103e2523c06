/*
 * Holds the state of a merchant address list, starting in loading with no addresses and an empty
 * merchant name.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

data class MerchantAddressUiState(
    val loading: Boolean = true,
    val merchants: List<MerchantAddressData> = emptyList(),
    val merchantName: String = ""
)
