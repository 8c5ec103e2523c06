/*
 * Carries a single message string as the file-deletion payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentDeleteFilePayload(
    val message: String
)
