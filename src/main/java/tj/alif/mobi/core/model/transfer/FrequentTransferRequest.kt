/*
 * Carries the filter, search and paging values for a frequent-transfers query. Every field has a
 * default, so it can be built with no arguments.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

/**
 * The defaults are limit 20 and offset 0.
 */
@Keep
data class FrequentTransferRequest(
    val destAccountType: String = "",
    val excludedDestAccountGate: String = "",
    val destAccountGate: String = "",
    val excludedDestAddressMethod: String = "",
    val limit: Int = 20,
    val offset: Int = 0,
    val search: String = ""
)
