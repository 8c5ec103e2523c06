package tj.alif.mobi.domain.data.cashback

import tj.alif.mobi.core.model.cashback.TopCashBackModel

/**
 * A single suspend lookup of top cashbacks whose result may be null.
 */
interface CashBackRepository {
    suspend fun getTopCashBacks(): TopCashBackModel?
}
