/*
 * Top cashback entry for a store and category; showMore defaults to false, mainCategoryOrder to 0.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class TopCashBackPayload(
    var storeID: String,
    var categoryName: String,
    var categoryID: Int,
    var mainScreenPic: String,
    var showMore: Boolean = false,
    val mainCategoryOrder: Int? = 0
)
