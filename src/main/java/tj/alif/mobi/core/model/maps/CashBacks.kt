/*
 * Holds one store's cashback offer: texts, category and ordering, location, main button and nested
 * Contacts, all nullable, so callers must handle absent values.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class CashBacks(
    val cashBackBackground: String?,
    val cashBackText: String?,
    val cashBackTitle: String?,
    val categoryID: Int?,
    val categoryName: String?,
    val categoryOrder: Int?,
    val contacts: Contacts?,
    val deadline: String?,
    val definitionID: String?,
    val distance: String?,
    val distanceText: String?,
    val latitude: String?,
    val logo: String?,
    val longitude: String?,
    val mainButtonAction: String?,
    val mainButtonTitle: String?,
    val mainButtonValue: String?,
    val mainCategoryOrder: Int?,
    val mainScreenPic: String?,
    val name: String?,
    val parsedDeadline: String?,
    val rate: String?,
    val storeID: String?,
    val subregionName: String?
)
