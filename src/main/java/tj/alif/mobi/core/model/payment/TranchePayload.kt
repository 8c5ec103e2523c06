/*
 * Keeps credits without a credit line apart from credit lines, and either list may be null.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TranchePayload(
    var creditsWithoutCreditLine: List<Tranche>?,
    var creditLines: List<CreditLine>?
)
