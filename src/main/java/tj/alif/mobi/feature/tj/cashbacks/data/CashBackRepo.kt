/*
 * Suspend data-access contract that fetches a cashback category list from JSON filter parameters,
 * or one store's cashback detail by ID.
 */
package tj.alif.mobi.feature.tj.cashbacks.data

import org.json.JSONObject

import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel

interface CashBackRepo {
    suspend fun getCashBackList(params: JSONObject): CategoryCashBackModel?
    suspend fun getCashBackById(storeID: String): CashBackDetailModel?
}
