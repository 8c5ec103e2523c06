/*
 * Provider check result: optional text plus nullable lists of object and extra info.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class ProviderCheckPayload(
    val info: String?,
    val objectInfo: List<ProviderObjectInfo>?,
    val extraInfo: List<ExtraInfo>?,
)
