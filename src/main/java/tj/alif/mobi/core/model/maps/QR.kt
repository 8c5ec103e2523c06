/*
 * Pairs a name with a QR picture value, and either may be null.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class QR(
    val name: String?,
    val qr_picture: String?
)
