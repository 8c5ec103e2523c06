/*
 * Declares a single lookup of no-billing payment details for a merchant and store pair, delivered
 * as a ResultData flow.
 */
package tj.alif.mobi.showqr.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

interface NoBillingUseCase {
    fun getNoBillingByMyId(merchantId: String, storeId: String): Flow<ResultData<NoBillingPayload>>
}
