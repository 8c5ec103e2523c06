/*
 * Domain contract for cashback screens: a paged category list wrapped in a Resource, a store's
 * detail as a Flow, the stored city and base URL, a bonus balance, and a way to change the city.
 */
package tj.alif.mobi.feature.tj.cashbacks.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CashBackRequest
import tj.alif.mobi.core.model.cashback.CategoryCashBackPayload

interface CashBackUseCase {
    suspend operator fun invoke(request: CashBackRequest): Resource<List<CategoryCashBackPayload>>
    fun getCashBackById(storeID: String): Flow<Resource<CashBackDetailPayload>>
    fun getCashBackCity(): Int
    fun getCashBackBaseUrl(): String
    fun getBonus(): Flow<String>
    fun updateCashBackCity(cityId: Int)
}
