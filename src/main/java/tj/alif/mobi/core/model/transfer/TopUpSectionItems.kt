/*
 * Describes one named place with an optional address, phone, text coordinates and working hours.
 * Only name is required.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class TopUpSectionItems(
    var address: String?,
    var contactPhone: String?,
    var latitude: String?,
    var longitude: String?,
    var name: String,
    var workingHours: String?
)
