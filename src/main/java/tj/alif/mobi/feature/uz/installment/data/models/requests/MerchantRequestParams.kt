/*
 * Mutable tags, region, page, perPage and query values; every field is var, and query defaults to
 * empty.
 */
package tj.alif.mobi.feature.uz.installment.data.models.requests

import androidx.annotation.Keep

@Keep
data class MerchantRequestParams(
    var tags: String,
    var region: String,
    var page: Int,
    var perPage: Int,
    var query: String = ""
)
