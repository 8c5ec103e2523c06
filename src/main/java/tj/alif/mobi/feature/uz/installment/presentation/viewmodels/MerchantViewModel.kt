/*
 * Contract with two streams, a StateFlow of PagingData of MerchantData for paged lists and a
 * MerchantUiState StateFlow, plus eventDispatcher for MerchantIntent input.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import androidx.paging.PagingData

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.MerchantIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantUiState

interface MerchantViewModel {
    val merchant: StateFlow<PagingData<MerchantData>>
    val uiState: StateFlow<MerchantUiState>
    fun eventDispatcher(intent: MerchantIntent)
}
