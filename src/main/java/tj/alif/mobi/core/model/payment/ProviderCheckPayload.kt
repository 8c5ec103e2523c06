package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep
import tj.alif.mobi.favorites.domain.models.ExtraInfo

@Keep
data class ProviderCheckPayload(
    val info: String?,
    val objectInfo: List<ProviderObjectInfo>?,
    val extraInfo: List<ExtraInfo>?,
)
